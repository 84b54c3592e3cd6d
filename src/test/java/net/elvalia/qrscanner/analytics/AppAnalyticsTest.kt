/*
 * Goes from SplashActivity into MainActivity the way the app does. It then checks that a tap on
 * the history tab logs scan_cam_nav_history to FirebaseAnalytics with session count and id
 * parameters, and that a first-open event was logged.
 */
package net.elvalia.qrscanner.analytics

import android.os.Looper
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qr.code.scanner.barcode.reader.R
import testing.awaitTrue
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppAnalyticsTest {

    @Test
    fun aTabTapOnTheScanScreenReachesTheAnalyticsStandInWithTheSessionData() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // 1100 ms of looper time lets the splash screen start its next activity; that intent then
        // opens MainActivity, extras included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.tab_history).performClick()

        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        awaitTrue { firebase.events.any { it.first == "scan_cam_nav_history" } }
        // The newest matching event is the one read.
        val params = firebase.events.last { it.first == "scan_cam_nav_history" }.second!!
        assertTrue(params.get("mySessionCnt") is Long)
        assertTrue(params.getString("mySessionId")!!.isNotEmpty())
        assertTrue(firebase.events.any { it.first == "myFirstOpen" })
    }
}
