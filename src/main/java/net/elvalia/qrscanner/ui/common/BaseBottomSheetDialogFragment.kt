/*
 * Base for bottom sheet dialogs that inflate a given layout and draw on a transparent window. When
 * the dialog shows, dialogType picks the setup: FullScreen stretches the sheet to full height and
 * keeps it draggable, NonCollapsable locks it expanded, and Original keeps the defaults.
 * collapseOrDismiss records why the sheet is closing, then hides it through the stored behavior,
 * or calls dismiss() if no behavior is stored. onDismiss passes that reason and the tag to the
 * host context and parent fragment when they implement DismissListener.
 */
package net.elvalia.qrscanner.ui.common

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    /**
     * Reason for the pending close, set by collapseOrDismiss; null means DefaultDismiss and it is
     * cleared after every dismiss.
     */
    private var dismissSource: DismissSource? = null

    /**
     * Stored only in the show listener for FullScreen and NonCollapsable, so it stays null for
     * Original and before showing.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    /**
     * Subclasses override this and it is read when the dialog is shown.
     */
    open val dialogType = BottomSheetDialogType.NonCollapsable

    sealed class DismissSource {
        object DefaultDismiss : DismissSource()
        object SwipeDismiss : DismissSource()
        object TapDismiss : DismissSource()
        data class Custom(val action: String = "") : DismissSource()
    }

    enum class BottomSheetDialogType {
        Original,
        FullScreen,
        NonCollapsable,
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    fun collapseOrDismiss(source: DismissSource) {
        this.dismissSource = source
        behavior?.let { it.state = BottomSheetBehavior.STATE_HIDDEN } ?: run {
            dismiss()
        }
    }

    /**
     * Final, so subclasses pick sheet behavior through dialogType rather than overriding dialog
     * creation.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setOnShowListener {
            when (dialogType) {
                BottomSheetDialogType.FullScreen -> {
                    val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                    // Keeps existing params with MATCH_PARENT height, or assigns new full-size
                    // params when the sheet has none.
                    bottomSheet?.layoutParams = bottomSheet?.layoutParams?.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    } ?: run {
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    bottomSheet?.let { behavior = BottomSheetBehavior.from(it) }
                    behavior?.isDraggable = true
                }

                BottomSheetDialogType.NonCollapsable -> {
                    val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheet?.let { behavior = BottomSheetBehavior.from(it) }
                    behavior?.isDraggable = false
                    // Forced expanded because dragging is disabled, leaving the user no way to
                    // open it further.
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                else -> {}
            }
        }
    }


    /**
     * Either listener, both or neither may be notified, and closes not routed through
     * collapseOrDismiss report DefaultDismiss.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        (context as? DismissListener)?.onDismissed(
            tag = tag,
            dismissSource = dismissSource ?: DismissSource.DefaultDismiss,
        )
        (parentFragment as? DismissListener)?.onDismissed(
            tag = tag,
            dismissSource = dismissSource ?: DismissSource.DefaultDismiss,
        )
        // Cleared so the next dismissal does not reuse a stale source.
        dismissSource = null
        super.onDismiss(dialog)
    }

    interface DismissListener {
        fun onDismissed(tag: String?, dismissSource: DismissSource)
    }
}
