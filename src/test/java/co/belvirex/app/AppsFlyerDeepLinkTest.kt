/*
 * Checks that a OneLink whose deep_link_value is a store product URL resolves, after AppsFlyer's
 * deep link callback, to a Product.
 */
package co.belvirex.app

import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.app.utils.helpers.AppsFlyerDeepLinkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppsFlyerDeepLinkTest {
    @Test
    fun oneLinkToAProductIsConsumedOnce() {
        openLinkAndAwaitDeepLinking(oneLink("https://belvirex.co/products/42"))
        assertTrue(AppsFlyerDeepLinkHelper.hasResolvedDeepLink())
        assertEquals(ResolvedDeepLink.Product("42"), AppsFlyerDeepLinkHelper.consumeResolvedDeepLink())
        // A second consume gives null, so the helper hands a resolved link out only once.
        assertNull(AppsFlyerDeepLinkHelper.consumeResolvedDeepLink())
    }
}
