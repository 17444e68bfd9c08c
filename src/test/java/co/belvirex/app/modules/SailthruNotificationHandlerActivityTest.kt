/*
 * Opens the notification handler screen with push payloads and checks which screen it starts and
 * with what extras. The helper gives a sorted, printable form of the started intent, so each case
 * compares one string. The cases pin the priority: product, then variant, then collection, then
 * cart.
 */
package co.belvirex.app.modules

import android.content.Intent
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SailthruNotificationHandlerActivityTest {
    /** Opens the screen as a tapped notification does; gives the screen that it started and its extras. */
    private fun open(intent: Intent): String? {
        val activity = Robolectric.buildActivity(SailthruNotificationHandlerActivity::class.java, intent).setup().get()
        // In every case the handler must finish itself.
        assertTrue(activity.isFinishing)
        val started = shadowOf(activity).nextStartedActivity ?: return null
        // Keys are sorted so the printed extras keep one order.
        val extras = started.extras?.let { bundle -> bundle.keySet().sorted().map { "$it=${bundle.getString(it)}" } }
        return "${started.component!!.shortClassName} $extras"
    }

    private fun push(vararg payload: Pair<String, String>) = open(Intent().putExtras(bundleOf(*payload)))

    @Test
    fun payloadOpensItsScreenInPriorityOrder() {
        val source = "view_source=push_notification_direct"
        // A product id beats the cart, and the variant is sent as null when a product id is
        // present.
        assertEquals(
            ".modules.ProductDetailsActivity [product_id=p1, variant_id=null, $source]",
            push("product_id" to "p1", "variant_id" to "v1", "show_cart" to "true")
        )
        // A variant alone still opens product details, ahead of a collection.
        assertEquals(
            ".modules.ProductDetailsActivity [product_id=null, variant_id=v1, $source]",
            push("variant_id" to "v1", "collection_id" to "gid://shopify/Collection/123")
        )
        // A collection beats the cart and is passed by its raw id, here 123.
        assertEquals(
            ".modules.ProductsListActivity [collection_shopify_id=123, $source]",
            push("collection_id" to "gid://shopify/Collection/123", "show_cart" to "true")
        )
        // The cart intent has no extras, so they print as null.
        assertEquals(".modules.CartActivity null", push("show_cart" to "true"))
        // A payload without known keys, or an empty intent, starts nothing.
        assertNull(push("title" to "Sale"))
        assertNull(open(Intent()))
    }
}
