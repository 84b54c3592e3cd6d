package net.elvalia.qrscanner.util

import android.content.res.ColorStateList
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText

object TintUtils {
    /** Tints the field's background (its underline) with the colour. */
    fun applyTint(editText: TextInputEditText, color: Int) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color))
    }
}

