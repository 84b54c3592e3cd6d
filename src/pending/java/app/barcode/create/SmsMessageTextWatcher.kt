package app.barcode.create

import android.text.Editable
import android.text.TextWatcher

/**
 * Phone number [TextInputEditText] on text changed listener.
 * Removes error on change and updates view model state.
 *
 */
internal class SmsMessageTextWatcher(private val fragment: CreateSmsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // The error is cleared only while one is shown, so ordinary typing leaves the layout's
        // error state alone.
        if (fragment.binding.phoneNumberLayout.isErrorEnabled) {
            fragment.binding.textInputEditTextPhoneNumber.clearFieldError()
            fragment.binding.phoneNumberLayout.isErrorEnabled = false
        }
        // Every edit, including clearing the field, pushes the new phone number into the view
        // model.
        fragment.viewModel.updateStateBarcodeWith(EditablePhoneNumberStateUpdate(editable))
    }
}
