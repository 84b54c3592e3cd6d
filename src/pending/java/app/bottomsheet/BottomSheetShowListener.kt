/*
 * Runs when the bottom sheet dialog is shown and sets up its owner fragment. It finds the sheet
 * view, stores its behavior on the owner, applies the owner's sheetMode, registers
 * CollapseCallback and routes clicks on the outside area to TouchOutsideListener. FullScreen sizes
 * the sheet to the display height less the action bar, while NonCollapsable only expands it.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import qr.code.scanner.barcode.reader.R

class BottomSheetShowListener(
    private val owner: BottomSheetDialogFragment,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        with(di as BottomSheetDialog) {
                findViewById<View>(
                    R.id.design_bottom_sheet
                )?.also {
                    // Set before the mode branches, which act through owner.behavior, and before
                    // dismissWithSource can hide the sheet instead of calling dismiss().
                    owner.behavior = BottomSheetBehavior.from(it)
                    with(owner) {
                        when (sheetMode) {
                            BottomSheetDialogFragment.SheetMode.FullScreen -> {
                                val layoutParams = it.layoutParams
                                // Stays null when the context is not an AppCompatActivity; for
                                // example a 1920-pixel-tall display with a 168-pixel action bar
                                // gives 1752.
                                val screenHeight: Int? =
                                    (context as? AppCompatActivity)?.run {

                                        val metrics = DisplayMetrics().apply {
                                            windowManager.defaultDisplay.getMetrics(this)
                                        }
                                        var value = metrics.heightPixels
                                        // Subtracted only when the activity has a support action
                                        // bar and the theme resolves actionBarSize; otherwise the
                                        // full display height is used.
                                        supportActionBar?.let {
                                            val typedValue = TypedValue()
                                            if (theme.resolveAttribute(
                                                    android.R.attr.actionBarSize,
                                                    typedValue,
                                                    true
                                                )
                                            ) {
                                                val actionBarHeight = TypedValue
                                                    .complexToDimensionPixelSize(
                                                        typedValue.data,
                                                        owner.resources.displayMetrics
                                                    )
                                                value = metrics.heightPixels - actionBarHeight
                                            }
                                        }
                                        value
                                    }

                                // Without a hosting activity the sheet is left as it is
                                if (screenHeight == null) {
                                    return@also
                                }

                                layoutParams?.height = screenHeight
                                // The params are assigned back so the view applies the new height.
                                it.layoutParams = layoutParams

                                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                behavior?.J = true
                            }

                            BottomSheetDialogFragment.SheetMode.NonCollapsable -> {
                                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                behavior?.J = true
                            }
                            else -> Unit
                        }
                    }
                    // Registered after the mode is applied; records a hide as Swipe when no other
                    // source was set.
                    CollapseCallback(owner)
                        .apply {
                            owner.behavior?.addBottomSheetCallback(this)
                        }
                }

            // Replaces the outside area's click handling, so a tap there dismisses through
            // TouchOutsideListener.
            window?.decorView?.findViewById<View>(R.id.touch_outside)
                ?.setOnClickListener(
                    TouchOutsideListener(owner)
                )
        }
    }
}
