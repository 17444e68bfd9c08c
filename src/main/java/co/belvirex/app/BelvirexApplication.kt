/*
 * Starts the app's SDKs when the process is created: Firebase in every case, Branch and AppsFlyer
 * only when their build settings enable them. The analytics manager is built with the Application,
 * before onCreate runs, so it gets a lookup for Branch rather than an instance.
 */
package co.belvirex.app

import android.app.Application
import co.belvirex.app.analytics.managers.BranchAnalyticsManager
import co.belvirex.app.utils.helpers.AppsFlyerDeepLinkHelper
import co.belvirex.app.utils.helpers.BuildConfigUtil
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch

class BelvirexApplication : Application() {
    /**
     * Branch.getInstance() gives null when Branch was not created, which turns the manager off.
     */
    val branchAnalyticsManager = BranchAnalyticsManager({ Branch.getInstance() }, this)

    override fun onCreate() {
        super.onCreate()
        val buildConfig = BuildConfigUtil()

        FirebaseApp.initializeApp(this)
        if (buildConfig.branchEnabled) {
            // Creates the Branch singleton that the manager's lookup later finds.
            Branch.getAutoInstance(this)
        }
        if (buildConfig.isAppsFlyerEnabled) {
            AppsFlyerDeepLinkHelper.onApplicationCreate(this, buildConfig.appsFlyerDevKey)
        }
    }
}
