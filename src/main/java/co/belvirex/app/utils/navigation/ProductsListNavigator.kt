/*
 * Builds the explicit intent that opens the product list screen by class name, with a collection
 * id and view source.
 */
package co.belvirex.app.utils.navigation

import android.content.Intent
import com.belvirex.tracker.events.CollectionViewSource

class ProductsListNavigator {
    fun getProductsListActivityIntent(
        packageName: String,
        viewSource: CollectionViewSource,
        collectionShopifyId: String?
    ): Intent = Intent()
        .setClassName(packageName, "co.belvirex.app.modules.ProductsListActivity")
        .putExtra(EXTRA_COLLECTION_SHOPIFY_ID, collectionShopifyId)
        .putExtra(EXTRA_VIEW_SOURCE, viewSource.name)

    companion object {
        const val EXTRA_COLLECTION_SHOPIFY_ID = "collection_shopify_id"
        // Holds the same string as ProductDetailsNavigator.EXTRA_VIEW_SOURCE, so both screens use
        // one key.
        const val EXTRA_VIEW_SOURCE = "view_source"
    }
}
