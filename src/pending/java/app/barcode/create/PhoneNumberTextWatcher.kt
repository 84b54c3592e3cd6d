package app.barcode.create

import android.text.Editable
import android.text.TextWatcher

/**
 * Network name [TextInputEditText] on text changed listener.
 * Removes error on change and updates view model state.
 *
 */
internal class PhoneNumberTextWatcher(private val fragment: CreateWifiFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // The error is cleared only while one is shown, so ordinary typing leaves the layout's
        // error state alone.
        if (fragment.binding.networkNameLayout.isErrorEnabled) {
            fragment.binding.textInputEditTextNetworkName.clearFieldError()
            fragment.binding.networkNameLayout.isErrorEnabled = false
        }
        // Every edit, including clearing the field, pushes the new SSID into the view model.
        fragment.viewModel.updateStateBarcodeWith(EditableSmsStateUpdate(editable))
    }
}
