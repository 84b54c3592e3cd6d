/*
 * Dismisses the exit ad on click. The fade view fades to transparent over 500 ms. After a 200 ms
 * delay, the slide view moves down by the fade view's height over 500 ms. Each animation's
 * listener handles its end.
 */
package app.minenor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import e1.b_2

class ExitAdClickListener(private val fadeView: ViewGroup, private val mineNor: MineNor, private val slideView: ViewGroup, private val activity: Activity, private val isNative: Boolean): View.OnClickListener {
    override fun onClick(v: View?) {
        //Fade Anim
        fadeView
            .animate()
            .alpha(0F)
            .setDuration(500L)
            .setListener(HideContainerAnimatorListener(fadeView))
            .start()
        // This is cleared when the click happens, so the flag is already false while both views
        // are still animating.
        mineNor.isExitShown = false
        //Slide Anim
        slideView
            .animate()
            .translationY(fadeView.height.toFloat())
            .setStartDelay(200L)
            .setDuration(500L)
            .setInterpolator(b_2())
            .setListener(ShowCloseAdAnimatorListener(activity, slideView, mineNor, isNative))
            .start()
    }

}
