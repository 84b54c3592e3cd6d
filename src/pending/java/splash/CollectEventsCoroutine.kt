/*
 * Turns splash navigation events into a launch of MainActivity and then closes the splash
 * activity. run collects the view model's shared events only while the activity is at least
 * STARTED, and starts collecting again each time it comes back to that state. When a
 * NavigateToMain arrives with an image result, the intent carries that result and an image-intent
 * launch source; without one, it carries only the relaunch flag.
 */
package splash

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.elvalia.qrscanner.util.IntentLauncher
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.collectLatest
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.splash.DeepLinkSplashActivity

class CollectEventsCoroutine(
    private val activity: DeepLinkSplashActivity
) {
    suspend fun run() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so run does not return
        // while the activity is alive.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.sharedEvents.collectLatest { splashEvent ->
                when (splashEvent) {
                    is SplashEvent.NavigateToMain -> {
                        val capturedImageResult = splashEvent.capturedImageResult
                        PremiumHelper.getInstance().n.g = true
                        if (capturedImageResult != null) {
                            IntentLauncher.launch(activity, Intent(activity, MainActivity::class.java).apply {
                                putExtra("captured_image_result", capturedImageResult)
                                putExtra("show_relaunch", false)
                                putExtra("app_launch_source", "image_intent")
                                // If MainActivity is already on top of the task, it is reused and
                                // gets the new intent instead of a second instance.
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            })
                        } else {
                            IntentLauncher.launch(activity, Intent(activity, MainActivity::class.java).apply {
                                putExtra("show_relaunch", false)
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            })
                        }
                        // This runs after either launch, so the splash activity is closed once
                        // navigation starts.
                        activity.finish()
                    }
                }
            }
        }
    }
}
