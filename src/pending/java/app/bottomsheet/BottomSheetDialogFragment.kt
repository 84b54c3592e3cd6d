/*
 * Makes each dismissal of a Material bottom sheet report its cause. The show listener set in
 * onCreateDialog stores the behavior and hooks swipe and outside-tap handlers that fill
 * dismissSource; onDismiss passes it, or Default, to a DismissListener context or parent fragment,
 * then clears it.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BottomSheetDialogFragment constructor(layoutId: Int) :
    com.google.android.material.bottomsheet.BottomSheetDialogFragment(layoutId) {

    open val sheetMode = SheetMode.Original

    sealed class DismissSource {
        object Default : DismissSource()
        object TapOutside : DismissSource()
        object Swipe : DismissSource()
        data class Custom(val action: String = "OK") : DismissSource()
    }

    enum class SheetMode {
        Original, FullScreen, NonCollapsable
    }

    var behavior: BottomSheetBehavior<View>? = null
    var dismissSource: DismissSource? = null

    interface DismissListener {
        fun onSheetDismissed(tag: String?, source: DismissSource)
    }

    /**
     * Stores the source before hiding so the swipe callback, which fills only an empty source,
     * keeps it; before the sheet has shown, behavior is null and dismiss() runs.
     */
    fun dismissWithSource(source: DismissSource) {
        dismissSource = source
        behavior?.let { it.state = BottomSheetBehavior.STATE_HIDDEN }
            ?: dismiss()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setOnShowListener(BottomSheetShowListener(this@BottomSheetDialogFragment))
            }

    final override fun onDismiss(dialog: DialogInterface) {
        with(dismissSource ?: DismissSource.Default) {
            (context as? DismissListener)?.onSheetDismissed(tag, this)
            (parentFragment as? DismissListener)?.onSheetDismissed(tag, this)
            // Cleared so the next dismissal of this fragment starts from Default.
            dismissSource = null
        }

        super.onDismiss(dialog)
    }
}
