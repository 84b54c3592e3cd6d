/*
 * When its animation ends, clears the activity's close-ad container and hides the ad container. It
 * then gives the close container a minimum height of 250 dp, schedules the native exit ad for when
 * the activity is resumed, and shows the close progress indicator.
 */
package app.minenor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import qr.code.scanner.barcode.reader.R

class ShowCloseAdAnimatorListener(private val activity: Activity, private val adContainer: ViewGroup, private val mineNor: MineNor, private val showCloseButton: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val rootView = activity
        val adCloseView = rootView.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        adCloseView.removeAllViews()
        adContainer.visibility = View.GONE

        val ad_min_height = 250
        // Converts dp to pixels with the screen density; at a density of 2.0, 250 dp becomes 500
        // px.
        val scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ad_min_height.toFloat(), rootView.resources.displayMetrics)
        adCloseView.minimumHeight = scale.toInt()

        val mineNor = mineNor
        // If the activity is not a LifecycleOwner, no exit ad is scheduled, but the progress view
        // is still shown.
        if (activity is LifecycleOwner) {
            activity.lifecycleScope.launchWhenResumed {
                showExitAdNative(mineNor, activity, showCloseButton)
            }
        }

        val progressView = rootView.findViewById<View>(R.id.ph_ad_close_progress)
        progressView.visibility = View.VISIBLE
    }
}
