/*
 * Adapts a no-argument lambda into a click listener that ignores which view was clicked.
 */
package app.actions

import android.view.View

class ActionClickListener(
    val onActionClicked: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        onActionClicked.invoke()
    }
}
