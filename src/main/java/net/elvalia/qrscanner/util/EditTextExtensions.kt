package net.elvalia.qrscanner.util

import android.widget.EditText

/** Keeps the focus in the form's only field: when the field loses it, it takes it back. */
fun EditText.persistOnFocusLoss() {
    setOnFocusChangeListener { view, hasFocus -> if (!hasFocus) view.requestFocus() }
}
