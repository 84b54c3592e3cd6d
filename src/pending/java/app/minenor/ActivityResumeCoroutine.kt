/*
 * Waits for the ad manager to finish loading, then acts on the activity lifecycle callbacks held
 * by MineNor. With the exit ad enabled and this activity being the configured main activity, it
 * unregisters and clears those callbacks and shows the native exit ad once the activity is
 * resumed. With it disabled, it only unregisters them.
 */
package app.minenor

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.PremiumHelper

class ActivityResumeCoroutine(
    private val mineNor: MineNor,
    private val activity: Activity
) {
    suspend fun run() {
        // Wait until the ad manager is ready
        mineNor.adManager.awaitLoaded()

        if (MineNor.isExitAdEnabled()) {
            val application: Application = mineNor.application

            // Show exit ad screen only from main activity
            if (activity.javaClass == PremiumHelper.getInstance().configuration.appConfig.mainActivityClass) {
                application.unregisterActivityLifecycleCallbacks(mineNor.lifecycleCallbacks)
                mineNor.lifecycleCallbacks = null
                // An activity that is not a LifecycleOwner still loses the callbacks but gets no
                // exit ad.
                if (activity is LifecycleOwner) {
                    activity.lifecycleScope.launchWhenResumed {
                        showExitAdNative(mineNor, activity, showCloseButton = false)
                    }
                }
            }
        }
        else {
            val application = mineNor.application
            application.unregisterActivityLifecycleCallbacks(mineNor.lifecycleCallbacks)
        }
    }
}
