/*
 * Acts as a pass-through for notification taps: it reads the launch extras through
 * NotificationPayloadHelper, maps them to at most one destination intent from the navigator
 * objects, starts that intent if one was found, and then finishes itself.
 */
package co.belvirex.app.modules

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.belvirex.app.utils.helpers.NotificationPayloadHelper
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.ProductsListNavigator
import com.belvirex.tracker.events.CollectionViewSource
import com.belvirex.tracker.events.ProductViewSource

class SailthruNotificationHandlerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sailthruNotificationIntent = getSailthruNotificationIntent()

        if (sailthruNotificationIntent != null) {
            startActivity(sailthruNotificationIntent)
        }

        // Called whether or not a destination was found, so a payload with no known target just
        // closes this activity.
        finish()
    }

    private fun getSailthruNotificationIntent(): Intent? {
        // With no extras there is no payload to read, so no intent is built.
        val extras = intent.extras ?: return null

        val notificationPayloadHelper = NotificationPayloadHelper(extras)

        with(notificationPayloadHelper) {
            // Branches are checked in order, so a payload carrying both a product id and a variant
            // id opens product details by product id, and the cart opens only when no id matched.
            return when {
                productId != null -> ProductDetailsNavigator.getProductDetailsActivityIntent(
                    packageName,
                    ProductViewSource.push_notification_direct,
                    productId = productId
                )
                variantId != null -> ProductDetailsNavigator.getProductDetailsActivityIntent(
                    packageName,
                    ProductViewSource.push_notification_direct,
                    variantId = variantId
                )
                collectionGlobalId != null -> ProductsListNavigator().getProductsListActivityIntent(
                    packageName,
                    CollectionViewSource.push_notification_direct,
                    collectionShopifyId = collectionRawId
                )
                showCart -> CartNavigator.getCartActivityIntent(packageName)
                else -> null
            }
        }
    }
}
