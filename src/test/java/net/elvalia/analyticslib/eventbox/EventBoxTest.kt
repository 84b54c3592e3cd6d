/*
 * Starts EventBox with Firebase and Mixpanel reporters and the logger on, then sends one event
 * through the app's AnalyticsManager. The test then checks what each platform received. Firebase
 * must get the event with its own parameter plus session count and session id parameters, and a
 * first-open event. Both platforms must share one user id, which must also appear in Firebase's
 * user properties.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import net.elvalia.qrscanner.analytics.AnalyticsClient
import net.elvalia.qrscanner.analytics.AnalyticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.awaitTrue

@RunWith(RobolectricTestRunner::class)
class EventBoxTest {

    @Test
    fun appEventReachesThePlatformsWithTheSessionDataAndTheUser() {
        val context = RuntimeEnvironment.getApplication() as Context
        EventBox.initialize(
            context,
            listOf(ReporterConfig(ReporterConfig.Platform.Firebase), ReporterConfig(ReporterConfig.Platform.MixPanel("token"))),
            LoggerConfig(isEnabled = true)
        )
        val firebase = FirebaseAnalytics.getInstance(context)
        // Uses the same "token" as the MixPanel reporter config above.
        val mixpanel = MixpanelAPI.getInstance(context, "token", false)

        AnalyticsManager(setOf(AnalyticsClient())).logEvent("scan_cam_nav_history", mapOf("tab" to "history"))

        // Waits for both the event and a distinct id, because the id comparison below needs the id
        // set.
        awaitTrue { mixpanel.events.any { it.first == "scan_cam_nav_history" } && mixpanel.distinctId != null }
        val params = firebase.events.last { it.first == "scan_cam_nav_history" }.second!!
        assertEquals("history", params.getString("tab"))
        // mySessionCnt must be stored as a Long, not as an Int or a String.
        assertTrue(params.get("mySessionCnt") is Long)
        assertTrue(params.getString("mySessionId")!!.isNotEmpty())
        assertTrue(firebase.events.any { it.first == "myFirstOpen" })
        assertEquals(mixpanel.distinctId, firebase.userId)
        // The user property is awaited on its own rather than checked at once.
        awaitTrue { firebase.userProperties["user_id"] == firebase.userId }
    }
}
