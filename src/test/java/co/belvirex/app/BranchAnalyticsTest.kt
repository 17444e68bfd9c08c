/*
 * Drives the app's Branch analytics manager through events, login, session metadata and logout,
 * then reads what reached Branch. With no Branch session open, requests land in Branch's persisted
 * queue, so the test checks that queue in shared preferences, the request metadata in PrefHelper,
 * and the log lines of the refused logouts.
 */
package co.belvirex.app

import android.Manifest
import android.content.Context
import android.os.Looper
import co.belvirex.app.analytics.enums.AnalyticsEvents
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BranchAnalyticsTest {
    @Test
    fun eventsIdentityMetadataAndLogoutReachBranch() {
        val app = RuntimeEnvironment.getApplication() as BelvirexApplication
        // Android grants the manifest's normal permissions at install.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Needed so Branch writes the logout messages that ShadowLog counts at the end.
        Branch.enableLogging()

        with(app.branchAnalyticsManager) {
            trackEvent(AnalyticsEvents.ADDED_TO_CART, emptyMap())
            trackEvent(AnalyticsEvents.PURCHASE_COMPLETED, mapOf("total" to 10))
            setupLoggedInUser("ana@belvirex.co", "shopify-7")
            setBelvirexSessionIdOnBranchMetadata("session-1")
            trackEvent(AnalyticsEvents.LOGGED_OUT, emptyMap())
            clearUserData()
        }
        // Runs the work posted to the main looper, so the queue and metadata are written before
        // being read.
        shadowOf(Looper.getMainLooper()).idle()

        // With no session (the whole app's launcher screen starts one) Branch queues its requests.
        val queue = app.getSharedPreferences("BNC_Server_Request_Queue", Context.MODE_PRIVATE)
            .getString("BNCServerRequestQueue", "")!!
        // The app's event names reach Branch as its own names: ADDED_TO_CART as ADD_TO_CART,
        // PURCHASE_COMPLETED as PURCHASE.
        assertTrue(queue, queue.contains("\"name\":\"ADD_TO_CART\""))
        assertTrue(queue, queue.contains("\"name\":\"PURCHASE\""))
        assertTrue(queue, queue.contains("\"identity\":\"shopify-7\""))
        val metadata = PrefHelper.getInstance(app).requestMetadata
        // The user id given at login is stored as firebase_user_id as well as the identity.
        assertEquals("shopify-7", metadata.getString("firebase_user_id"))
        assertEquals("session-1", metadata.getString("belvirexSessionId"))
        // Exactly two refused logouts are expected; with no session, Branch logs each one instead
        // of logging out.
        assertEquals(
            2,
            ShadowLog.getLogsForTag("BranchSDK").count { it.msg == "Branch is not initialized, cannot logout" }
        )
    }
}
