package net.elvalia.qrscanner.ui.screen.create.fragments

import android.view.ViewTreeObserver
import com.google.android.material.textfield.TextInputEditText

/**
 * When the layout changes (e.g. the keyboard opens), the focused field's listener runs again, so
 * it scrolls the field back into view.
 */
class GlobalLayoutListener(private val fragment: BaseCreateQRFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val focused = fragment.activity?.currentFocus as? TextInputEditText ?: return
        focused.onFocusChangeListener?.onFocusChange(focused, true)
    }
}
