/*
 * Checks that once Firebase Analytics returns the app instance id, the manager writes it into
 * Branch's request metadata. The test binds Firebase's measurement service by hand, runs the
 * manager call on a background coroutine while pumping the main looper, then compares the metadata
 * with the id Firebase reports.
 */
package co.belvirex.app

import android.content.ComponentName
import android.content.Intent
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.branch.referral.PrefHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseAppInstanceIdTest {
    @Test
    fun appInstanceIdIsSetOnBranchMetadataOnceFetched() {
        val app = RuntimeEnvironment.getApplication() as BelvirexApplication
        // The host's part: binding Firebase's measurement service from the manifest.
        val start = Intent("com.google.android.gms.measurement.START")
        val service = Robolectric.buildService(AppMeasurementService::class.java, start).create().get()
        // Without this binding, the bind request to the measurement service gets no service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppMeasurementService::class.java), service.onBind(start)
        )

        // Running on IO keeps the test thread free to idle the main looper until the call
        // completes.
        val call = CoroutineScope(Dispatchers.IO).async {
            app.branchAnalyticsManager.setFirebaseAppInstanceIdOnBranchMetadata()
        }
        idleUntil { call.isCompleted }

        val appInstanceId = Firebase.analytics.appInstanceId
        idleUntil { appInstanceId.isComplete }
        // The id is 32 lowercase hex characters.
        assertTrue(appInstanceId.result!!.matches(Regex("[0-9a-f]{32}")))
        val metadata = PrefHelper.getInstance(app).requestMetadata
        // The stored metadata must hold that exact id.
        assertEquals(appInstanceId.result, metadata.getString("firebase_app_instance_id"))
    }
}
