/*
 * Grows a text input layout from zero to `fullHeight`, frame by frame, as the inverse of
 * `CollapseAnimation`. It never changes visibility, so a view left GONE by a collapse must be made
 * visible before this runs.
 */
package app.actions

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.google.android.material.textfield.TextInputLayout

class ExpandAnimation(layout: TextInputLayout, val fullHeight: Int) : Animation() {
    val view: View = layout

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height = when {
            // The last frame switches to WRAP_CONTENT so the view ends at its content's real
            // height, not a fixed `fullHeight`. Earlier frames are linear: 200 at time 0.5 gives
            // 100.
            interpolatedTime == 1f -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> (fullHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
