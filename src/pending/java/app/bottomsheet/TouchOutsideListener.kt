/*
 * Turns a tap outside the sheet into a TapOutside dismissal, ignored once a dismissal source is
 * already set.
 */
package app.bottomsheet

import android.view.View

class TouchOutsideListener(
    private val owner: BottomSheetDialogFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (owner.dismissSource == null) {
            owner.dismissWithSource(BottomSheetDialogFragment.DismissSource.TapOutside)
        }
    }
}
