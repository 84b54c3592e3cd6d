/*
 * Shrinks a text input layout from `fullHeight` to nothing over the animation, then hides it.
 */
package app.actions

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.google.android.material.textfield.TextInputLayout

class CollapseAnimation(layout: TextInputLayout, val fullHeight: Int) : Animation() {
    val view: View = layout

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // On the final frame the view becomes GONE rather than being set to height 0. Its layout
        // height keeps the last value computed on an earlier frame.
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            // Height falls linearly; with `fullHeight` 200 and time 0.25 it is 200 - 50 = 150.
            view.layoutParams.height = fullHeight - (fullHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
