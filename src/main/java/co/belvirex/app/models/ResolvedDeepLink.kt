package co.belvirex.app.models

/**
 * The screen that a store link opens.
 */
sealed class ResolvedDeepLink {
    data class Product(val productId: String) : ResolvedDeepLink()
    data class Collection(val collectionId: String) : ResolvedDeepLink()
    data object Cart : ResolvedDeepLink()
}
