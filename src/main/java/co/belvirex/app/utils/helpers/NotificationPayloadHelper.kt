package co.belvirex.app.utils.helpers

import android.os.Bundle

/**
 * Reads the ids of a push notification's payload; a collection comes as a Shopify global id
 * such as "gid://shopify/Collection/123", whose last path segment is the raw id.
 */
class NotificationPayloadHelper(extras: Bundle) {
    val productId: String? = extras.getString("product_id")
    val variantId: String? = extras.getString("variant_id")
    val collectionGlobalId: String? = extras.getString("collection_id")
    val collectionRawId: String? = collectionGlobalId?.substringAfterLast('/')
    val showCart: Boolean = extras.getString("show_cart") == "true"
}
