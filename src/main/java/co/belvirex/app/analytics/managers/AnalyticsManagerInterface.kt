/*
 * Contract for analytics backends: tracking events, identifying a logged-in user and clearing that
 * identity.
 */
package co.belvirex.app.analytics.managers

import co.belvirex.app.analytics.enums.AnalyticsEvents

interface AnalyticsManagerInterface {
    fun clearUserData()

    fun setupLoggedInUser(userEmail: String, shopifyUserId: String)

    fun trackEvent(event: AnalyticsEvents, parameters: Map<String, Any>)
}
