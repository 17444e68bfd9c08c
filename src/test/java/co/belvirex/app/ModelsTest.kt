/*
 * Tests plain models and helpers without a Robolectric runner: toolbar state by route, address
 * text and country codes, Gson parsing of the app config, build config values, notification
 * payloads and deep links by path. Each test builds its inputs inline and compares exact values.
 */
package co.belvirex.app

import android.net.Uri
import androidx.core.os.bundleOf
import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.app.models.dashboard.pokos.MainToolBarState
import co.belvirex.app.models.dashboard.pokos.MainUIState
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.helpers.DeepLinkHelper
import co.belvirex.app.utils.helpers.NotificationPayloadHelper
import co.belvirex.commondomain.appconfig.AppConfig
import co.belvirex.commondomain.commerce.BelvirexAddress
import com.google.gson.Gson
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Uri and Bundle here run from Robolectric's Android jar, with no Robolectric. */
class ModelsTest {
    @Test
    fun toolbarTitleAndCartFollowTheRoute() {
        // A fresh MainUIState's toolbar has an empty title and shows the cart.
        assertEquals("" to true, MainUIState().mainToolBarState.let { it.toolbarTitle to it.showEndCart })
        assertEquals("", MainToolBarState(topStartTitle = "Shop").toolbarTitle)
        val collections = MainToolBarState(currentRoute = "collections", topStartTitle = "Sale")
        // On the collections route the start title becomes the toolbar title and the cart stays.
        assertEquals("Sale" to true, collections.toolbarTitle to collections.showEndCart)
        val account = MainToolBarState(currentRoute = "account")
        // The account route gives an empty title and hides the cart.
        assertEquals("" to false, account.toolbarTitle to account.showEndCart)
    }

    @Test
    fun addressGivesNameLinesAndCountryCode() {
        val address = BelvirexAddress(
            firstName = "Ana", lastName = "Ruiz", street = "1 Main", unit = "Apt 2", city = "Austin",
            state = "TX", countryName = "United States", zipcode = "78701"
        )
        // Three lines: full name, street then unit after a comma, then city, state, country and
        // zip.
        assertEquals("Ana Ruiz\n1 Main, Apt 2\nAustin, TX United States 78701", address.getAddressWithName())
        // The name Palestinian is widened, and the one-line form ends in a space.
        assertEquals("Palestinian Territories ", BelvirexAddress(countryName = "Palestinian").getAddress())
        // Fixes the default locale before the country code lookups.
        Locale.setDefault(Locale.US)
        // Matching ignores case; an unknown name such as Atlantis falls back to US.
        assertEquals("DE", BelvirexAddress(countryName = "germany").safeCountryCode())
        assertEquals("US", BelvirexAddress(countryName = "Atlantis").safeCountryCode())
    }

    @Test
    fun appConfigParsesHyphenatedFlagsNullsAndMissingKeys() {
        // Hyphenated flag keys map to properties, and an explicit null stays null.
        val json = """{"appId":"belvirex","flags":{"user-gating-cart":true,"web-bridge-access":null}}"""
        val config = Gson().fromJson(json, AppConfig::class.java)
        assertEquals("belvirex", config.appId)
        assertEquals(true, config.featureFlags!!.isCartUserGated)
        assertNull(config.featureFlags!!.isWebBridgeEnabled)
        // A flag missing from the JSON reads as false, and missing links as an empty list.
        assertEquals(false, config.featureFlags!!.shouldShowComplianceAccountLinks)
        assertTrue(config.links.isEmpty())
    }

    @Test
    fun buildConfigSplitsDomainsAndTrimsTheApiPath() {
        val buildConfig = BuildConfigUtil()
        assertEquals(listOf("www.belvirex.co", "shop.belvirex.co"), buildConfig.additionalDomains)
        // The api/ path is cut from parseServer, leaving the server root.
        assertEquals("http://localhost:1337/", buildConfig.mobileBelvirexUrl)
    }

    @Test
    fun payloadGivesTheRawCollectionIdAndTheCartFlag() {
        val payload = NotificationPayloadHelper(bundleOf("collection_id" to "gid://shopify/Collection/123"))
        // The raw id is what follows the global id's last slash; show_cart counts only as the
        // exact string true.
        assertEquals("123", payload.collectionRawId)
        assertFalse(payload.showCart)
        assertTrue(NotificationPayloadHelper(bundleOf("show_cart" to "true")).showCart)
    }

    @Test
    fun deepLinkResolvesStoreScreensByPath() {
        fun resolve(path: String) = DeepLinkHelper().resolveDeepLink(Uri.parse("https://belvirex.co$path"))
        assertEquals(ResolvedDeepLink.Product("42"), resolve("/products/42"))
        // Only path segments count, so the query string is ignored.
        assertEquals(ResolvedDeepLink.Collection("sale"), resolve("/collections/sale?page=2"))
        assertEquals(ResolvedDeepLink.Cart, resolve("/cart"))
        assertNull(resolve("/pages/about"))
    }
}
