/*
 * Small helpers for form fields: a long snackbar on a view, and moving a field's cursor to the end
 * of its text.
 */
package net.elvalia.qrscanner.util

import android.view.View
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar

object InputFieldUtils {
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** Puts the cursor after the field's text. */
    fun moveCursorToEnd(editText: EditText) {
        // The length is the index after the last character, so an empty field puts the cursor at
        // 0.
        editText.setSelection(editText.length())
    }
}
