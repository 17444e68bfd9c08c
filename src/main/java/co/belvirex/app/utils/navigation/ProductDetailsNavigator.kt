/*
 * Builds the explicit intent that opens the product details screen by class name, carrying ids and
 * a view source.
 */
package co.belvirex.app.utils.navigation

import android.content.Intent
import com.belvirex.tracker.events.ProductViewSource

object ProductDetailsNavigator {
    const val EXTRA_PRODUCT_ID = "product_id"
    const val EXTRA_VARIANT_ID = "variant_id"
    const val EXTRA_VIEW_SOURCE = "view_source"

    /**
     * Null ids are still put, so the key is there with a null value; the view source goes as its
     * enum name.
     */
    fun getProductDetailsActivityIntent(
        packageName: String,
        viewSource: ProductViewSource,
        productId: String? = null,
        variantId: String? = null
    ): Intent = Intent()
        .setClassName(packageName, "co.belvirex.app.modules.ProductDetailsActivity")
        .putExtra(EXTRA_PRODUCT_ID, productId)
        .putExtra(EXTRA_VARIANT_ID, variantId)
        .putExtra(EXTRA_VIEW_SOURCE, viewSource.name)
}
