/*
 * Checks that entered text is a run of 2 to 30 digits. It returns the content unchanged as a
 * ValidResult, or an ErrorResult with a localized message from the first check that fails.
 */
package barcode.validation

import android.text.TextUtils
import app.actions.ResourceProvider
import qr.code.scanner.barcode.reader.R

class DigitsValidator(private val resourceProvider: ResourceProvider) : Validator {
    override fun validate(content: String): Validator.ValidationResult {
        return when {
            // Blank is tested before length, so a single space gets the required-field message
            // rather than the too-short one.
            content.isBlank() -> {
                Validator.ValidationResult.ErrorResult(
                    resourceProvider.getString(R.string.error_message_field_required)
                )
            }
            content.length < 2 -> {
                Validator.ValidationResult.ErrorResult(
                    String.format(resourceProvider.getString(R.string.error_message_input_must_be_at_least_x_digits), 2)
                )
            }
            content.length > 30 -> {
                Validator.ValidationResult.ErrorResult(
                    String.format(resourceProvider.getString(R.string.error_message_input_must_be_at_most_x_digits), 30)
                )
            }
            // Reached only for lengths 2 to 30; for example "12a" passes both length checks and
            // fails here.
            !TextUtils.isDigitsOnly(content) -> {
                Validator.ValidationResult.ErrorResult(
                    resourceProvider.getString(R.string.error_message_all_chars_must_be_digit)
                )
            }
            else -> {
                Validator.ValidationResult.ValidResult(content)
            }
        }
    }
}
