package co.belvirex.app.utils.helpers

import android.net.Uri
import co.belvirex.app.models.ResolvedDeepLink

class DeepLinkHelper {
    /**
     * Resolves a store link by its path: /products/<id>, /collections/<id> or /cart; any other
     * link gives null.
     */
    fun resolveDeepLink(uri: Uri): ResolvedDeepLink? {
        val segments = uri.pathSegments
        return when {
            segments.size == 2 && segments[0] == "products" -> ResolvedDeepLink.Product(segments[1])
            segments.size == 2 && segments[0] == "collections" -> ResolvedDeepLink.Collection(segments[1])
            segments == listOf("cart") -> ResolvedDeepLink.Cart
            else -> null
        }
    }
}
