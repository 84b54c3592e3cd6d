/*
 * Checks AdManager through the AdController that initialize() reads back. The first test stores an
 * ad load type in the Firebase Realtime Database. It expects the banner controller and a
 * SharedPreferences cache to follow that type. It then expects a new initialize, with the database
 * offline, to start on the default banner and later reach the waterfall one. The second test sends
 * the app to the background and back. It expects an app-open request only while the premium flag
 * is false.
 */
package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.elvalia.adlib.formats.banner.controller.DefaultBannerController
import com.elvalia.adlib.formats.banner.controller.WaterfallBannerController
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.telriro.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.awaitTrue

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    class PlainActivity : Activity()

    private val application = RuntimeEnvironment.getApplication() as Application

    /**
     * Turns every ad format on, then reads the controller back; the `!!` fails the test if
     * initialize left AdControllerProvider.instance null.
     */
    private fun initialize(): AdController {
        AdManager.initialize(
            application, AdAppOpenMode.ON, AdInterstitialMode.ON, AdRewardedInterstitialMode.ON, AdNativeMode.ON, AdBannerMode.ON
        )
        return AdControllerProvider.instance!!
    }

    @Test
    fun adLoadTypeComesFromTheDatabaseAndFromItsCacheWhenTheDatabaseDoesNotAnswer() {
        val database = Firebase.database
        // The test reads this preferences file and its "type" entry to see what the code under
        // test cached.
        val cache = application.getSharedPreferences("lyre_ad_load_type3", Context.MODE_PRIVATE)
        // Set before initialize, so the value is already stored when the controller reads it.
        database.reference.child("ad_load_type").setValue(2L)

        val controller = initialize()
        // Polls both conditions together; -1 as the read default means a missing entry never
        // matches 2.
        awaitTrue { controller.createBannerController() is WaterfallBannerController && cache.getInt("type", -1) == 2 }

        // From here the database cannot answer; the finally block brings it back online for later
        // tests.
        database.goOffline()
        try {
            val offline = initialize()
            // Right after initialize, with no answer from the database, the default controller is
            // expected.
            assertTrue(offline.createBannerController() is DefaultBannerController)
            // The waterfall controller must still appear within the longer wait of 7000 while the
            // database stays offline.
            awaitTrue(7000) { offline.createBannerController() is WaterfallBannerController }
        } finally {
            database.goOnline()
        }
    }

    @Test
    fun returnToTheForegroundAsksForAnAppOpenAdUnlessTheUserIsPremium() {
        // The activity is fully set up, so there is a resumed activity to leave and come back to.
        initialize().onAppLaunched()
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup()
        val appOpenUnit = application.getString(R.string.bidding_app_open)

        // Cleared so that only the requests made during this one round trip count.
        MobileAds.adRequests.clear()
        backgroundAndBack(activity)
        assertTrue(appOpenUnit in MobileAds.adRequests)

        // With the flag on, the same round trip must send no app-open request; the finally block
        // resets the flag because it outlives this test.
        PremiumHelper.getInstance().isPremium.value = true
        try {
            MobileAds.adRequests.clear()
            backgroundAndBack(activity)
            assertFalse(appOpenUnit in MobileAds.adRequests)
        } finally {
            PremiumHelper.getInstance().isPremium.value = false
        }
    }

    /**
     * Robolectric neither starts the manifest's androidx.startup provider nor resets
     * ProcessLifecycleOwner between tests, so the test moves the process lifecycle along with the
     * activity, as ProcessLifecycleOwner does on a device.
     */
    private fun backgroundAndBack(activity: ActivityController<PlainActivity>) {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Starting from RESUMED makes the later drop to CREATED deliver pause and stop events to
        // process observers.
        process.currentState = Lifecycle.State.RESUMED
        activity.pause().stop()
        process.currentState = Lifecycle.State.CREATED
        activity.start().resume()
        // The return to RESUMED delivers start and resume, the foreground return this test looks
        // for.
        process.currentState = Lifecycle.State.RESUMED
        // Runs the main-looper work that the lifecycle callbacks queued before the test reads the
        // requests.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
