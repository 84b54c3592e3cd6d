package com.elvalia.dialogslib.nativeadbasic

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * The sheet's layout listener while it waits to appear (shouldDetectAction); a layout pass needs
 * nothing of it.
 */
class BottomSheetLayoutListener(private val fragment: Fragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}
