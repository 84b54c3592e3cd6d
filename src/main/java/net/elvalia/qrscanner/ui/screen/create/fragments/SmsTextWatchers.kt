package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import android.text.TextWatcher

/** Puts the typed number into the SMS barcode; a shown "required" error goes away. */
internal class SmsNumberTextWatcher(private val fragment: CreateSMSQRFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        fragment.binding.textInputLayoutPhoneNumber.error = null
        fragment.updateStateBarcodeWith(SmsPhoneNumberStateUpdater(editable))
    }
}

/** Puts the typed message into the SMS barcode. */
internal class SmsMessageTextWatcher(private val fragment: CreateSMSQRFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        fragment.updateStateBarcodeWith(SmsMessageStateUpdater(editable))
    }
}
