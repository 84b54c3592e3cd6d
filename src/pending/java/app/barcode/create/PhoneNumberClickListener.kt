package app.barcode.create

import android.view.View
import qr.code.scanner.barcode.reader.R

/**
 * Save button click listener.
 * Calls save action on view model or sets & scrolls to error.
 *
 */
class PhoneNumberClickListener(private val fragment: CreateSmsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null or whitespace-only number counts as missing; saving happens only when other
        // characters are present.
        if ((fragment.binding.textInputEditTextPhoneNumber.text ?: "")
                .trim()
                .isBlank()
        ) {
            fragment.binding.phoneNumberLayout.error = view.context.resources.getString(
                R.string.error_message_field_required
            )
            // Focus and scroll to the field so the error shown above is visible.
            fragment.binding.textInputEditTextPhoneNumber.focusField()
            fragment.scrollToView(fragment.binding.textInputEditTextPhoneNumber)
        } else {
            fragment.viewModel.saveBarcode()
        }
    }
}
