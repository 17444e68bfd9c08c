/*
 * Checks that a OneLink to a path the resolver does not know stores nothing. It is a class of its
 * own because AppsFlyer calls the listener once per process.
 */
package co.belvirex.app

import co.belvirex.app.utils.helpers.AppsFlyerDeepLinkHelper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppsFlyerUnknownLinkTest {
    @Test
    fun oneLinkToAnUnknownPageLeavesNothingToConsume() {
        openLinkAndAwaitDeepLinking(oneLink("https://belvirex.co/pages/about"))
        assertFalse(AppsFlyerDeepLinkHelper.hasResolvedDeepLink())
    }
}
