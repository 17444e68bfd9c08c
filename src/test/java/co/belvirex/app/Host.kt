package co.belvirex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Runs the main looper until the condition holds, for 20 seconds at most. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Opens the link in a VIEW intent and waits until AppsFlyer has called the app's deep link
 * listener, which it does once a process (surefire gives each test class a JVM).
 */
fun openLinkAndAwaitDeepLinking(link: String) {
    Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
    idleUntil { ShadowLog.getLogs().any { it.msg.startsWith("[DDL] Calling onDeepLinking") } }
    Thread.sleep(200) // the listener runs right after that log line, on AppsFlyer's thread
}

fun oneLink(deepLinkValue: String) =
    "https://belvirex.onelink.me/abcd?deep_link_value=${Uri.encode(deepLinkValue)}&pid=email"
