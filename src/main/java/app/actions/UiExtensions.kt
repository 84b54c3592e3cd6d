/*
 * Small view helpers for hiding and showing the soft keyboard and for showing a short snackbar.
 */
package app.actions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

/**
 * Uses this view's window token, so it has no effect before the view is attached. Flag 0 means no
 * special hide options.
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun TextInputEditText.showKeyboard() {
    // The keyboard is requested only if the field actually takes focus. SHOW_IMPLICIT marks the
    // request as not explicitly asked for by the user.
    if (requestFocus()) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * The snackbar attaches to this layout and stays on screen for the short duration.
 */
fun ConstraintLayout.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}
