package net.elvalia.qrscanner.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

object InputFieldUtils {
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
