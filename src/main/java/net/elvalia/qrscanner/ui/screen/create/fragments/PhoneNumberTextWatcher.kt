/*
 * Passes each finished edit of the phone-number field to its fragment as an EditableTextUpdate; it
 * touches no error.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import android.text.TextWatcher
import app.barcode.create.EditableTextUpdate

/** Puts the typed number into the phone-number barcode. */
internal class PhoneNumberTextWatcher(private val fragment: CreatePhoneNumberQRFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Only afterTextChanged acts, and the Editable, possibly null, is passed on unchanged.
     */
    override fun afterTextChanged(editable: Editable?) {
        fragment.updateStateBarcodeWith(EditableTextUpdate(editable))
    }
}
