/*
 * Marks a sheet that reaches STATE_HIDDEN as dismissed by Swipe, unless dismissWithSource or an
 * outside tap already set dismissSource.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseCallback(
    private val owner: BottomSheetDialogFragment,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun b(bottomSheet: View) = Unit

    override fun c(status: Int, bottomSheet: View) {
        if (status == BottomSheetBehavior.STATE_HIDDEN && owner.dismissSource == null) {
            owner.dismissSource = BottomSheetDialogFragment.DismissSource.Swipe
        }
    }
}
