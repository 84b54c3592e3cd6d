/*
 * Checks the phone number field when the save button is clicked. Blank input puts a required-field
 * error on the layout, refocuses the field and scrolls to it. Any other input asks the fragment's
 * view model to create the barcode.
 */
package app.barcode.create

import android.view.View
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateSMSQRFragment
import qr.code.scanner.barcode.reader.R

/**
 * Save button click listener.
 * Calls save action on view model or sets & scrolls to error.
 *
 */
class PhoneNumberClickListener(private val fragment: CreateSMSQRFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Null text counts as empty, and input made only of spaces, such as "   ", also counts as
        // blank.
        if ((fragment.binding.textInputEditTextPhoneNumber.text ?: "")
                .trim()
                .isBlank()
        ) {
            fragment.binding.textInputLayoutPhoneNumber.error = view.context.resources.getString(
                R.string.error_message_field_required
            )
            fragment.refocusField(fragment.binding.textInputEditTextPhoneNumber)
            fragment.scrollToView(fragment.binding.textInputEditTextPhoneNumber)
        } else {
            fragment.viewModel.createBarcode()
        }
    }
}
