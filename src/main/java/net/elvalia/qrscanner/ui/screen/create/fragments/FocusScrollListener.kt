/*
 * Scrolls the create form when one of its fields gains focus, aiming to show both the field and
 * the action button. The positions are read only after the view's pending work has run.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.view.View
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText

/**
 * On focus, scrolls the form so the field and the action button below the card are visible.
 */
class FocusScrollListener(
    private val card: MaterialCardView,
    private val fragment: BaseCreateQRFragment,
    private val inputField: TextInputEditText,
    private val actionButton: MaterialButton,
    private val scrollView: ScrollView
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus does nothing, and neither does a fragment whose view is already gone.
        if (!hasFocus || fragment.view == null) return
        // The scroll runs later on the view's message queue rather than during the focus change,
        // so the positions read inside are current.
        scrollView.post {
            val fieldTop = card.top + inputField.top
            val bottom = maxOf(actionButton.bottom, card.top + inputField.bottom)
            // Puts bottom at the scroll view's lower edge, but never scrolls past the field's top
            // or above 0. With fieldTop 900, bottom 1500 and height 800 the target is 700; with
            // height 400 it is 1100, capped to 900.
            val target = (bottom - scrollView.height).coerceAtMost(fieldTop).coerceAtLeast(0)
            scrollView.smoothScrollTo(0, target)
        }
    }
}
