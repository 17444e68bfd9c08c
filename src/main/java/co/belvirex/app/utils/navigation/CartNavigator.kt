/*
 * Builds an explicit intent with no extras that opens the cart screen by class name.
 */
package co.belvirex.app.utils.navigation

import android.content.Intent

object CartNavigator {
    fun getCartActivityIntent(packageName: String): Intent =
        Intent().setClassName(packageName, "co.belvirex.app.modules.CartActivity")
}
