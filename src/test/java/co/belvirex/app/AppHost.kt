package co.belvirex.app

import android.content.Intent
import co.belvirex.app.modules.SailthruNotificationHandlerActivity
import co.belvirex.app.utils.helpers.AppsFlyerDeepLinkHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command, not a test: plays Android for one intent given with -Dpush (a push
 * payload, "key=value,...") or -Dlink (a link in a VIEW intent) and prints what the app did.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        System.getProperty("link")?.let {
            openLinkAndAwaitDeepLinking(it)
            return println("deep link: ${AppsFlyerDeepLinkHelper.consumeResolvedDeepLink() ?: "none"}")
        }
        val intent = Intent()
        System.getProperty("push").orEmpty().split(",").filter { it.contains("=") }.forEach {
            intent.putExtra(it.substringBefore("=").trim(), it.substringAfter("=").trim())
        }
        val activity = Robolectric.buildActivity(SailthruNotificationHandlerActivity::class.java, intent).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        println("started: " + (started?.let { "${it.component?.className} ${it.extras}" } ?: "nothing"))
        println("finished: ${activity.isFinishing}")
    }
}
