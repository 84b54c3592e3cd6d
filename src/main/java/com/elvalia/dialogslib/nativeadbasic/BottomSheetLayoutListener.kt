package com.elvalia.dialogslib.nativeadbasic

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * The sheet's layout listener while it waits to appear (shouldDetectAction). The first commit
 * does not say what it does on a layout pass, so it does nothing.
 */
class BottomSheetLayoutListener(private val fragment: Fragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}
