package co.belvirex.app.utils.helpers

import android.content.Context
import android.net.Uri
import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.commondomain.utils.LogHelper
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

/**
 * A helper class that initializes and retrieves deep link data from AppsFlyer
 */
object AppsFlyerDeepLinkHelper {
    private val buildConfig = BuildConfigUtil()
    /**
     * Holds only the latest link; a new FOUND result replaces one that was never consumed.
     */
    private var resolvedDeepLink: ResolvedDeepLink? = null

    /**
     * Initializes AppsFlyer user attribution.
     *
     * @param context The Context used to start AppsFlyer
     * @param appsFlyerKey The AppsFlyer dev key
     */
    fun onApplicationCreate(context: Context, appsFlyerKey: String) {
        with(AppsFlyerLib.getInstance()) {
            // The listener is registered before init and start, so it is already in place when
            // start begins resolving a link.
            subscribeForDeepLink {
                if (it.status == DeepLinkResult.Status.FOUND) {
                    resolvedDeepLink = DeepLinkHelper().resolveDeepLink(
                        Uri.parse(it.deepLink?.deepLinkValue)
                    )
                } else {
                    LogHelper.logWarning(
                        LogHelper.getTAG(this),
                        "Error resolving AppsFlyer deep link.\n" +
                                "  Status: ${it.status}\n" +
                                "  Error: ${it.error}"
                    )
                }
            }

            // The application context is passed so this singleton never keeps an Activity alive.
            init(appsFlyerKey, null, context.applicationContext)
            start(context)

            // Conditionally enable debug logging for debug builds only
            if (buildConfig.isDebugBuild) {
                setDebugLog(true)
            }
        }
    }

    fun hasResolvedDeepLink(): Boolean = resolvedDeepLink != null

    fun consumeResolvedDeepLink(): ResolvedDeepLink? {
        // Returns the stored link and clears it, so each link is handed out at most once; later
        // calls return null until another resolves.
        return resolvedDeepLink.also { resolvedDeepLink = null }
    }
}
