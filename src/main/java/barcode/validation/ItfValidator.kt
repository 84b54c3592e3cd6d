/*
 * Validates input for the ITF barcode format: 6 to 20 characters, an even count and all digits. No
 * check digit is added or verified, so a valid result carries the input unchanged.
 */
package barcode.validation

import barcode.validation.Validator.ValidationResult
import android.text.TextUtils
import app.actions.ResourceProvider
import qr.code.scanner.barcode.reader.R

class ItfValidator(
    private val resources: ResourceProvider
) : Validator {
    override fun validate(content: String): Validator.ValidationResult {
        if (content.isNullOrBlank()) {
            return ValidationResult.ErrorResult(resources
                .getString(R.string.error_message_field_required))
        }
        if (content.length < 6) {
            val message = resources.getString(R.string.error_message_input_must_be_at_least_x_digits).format(6)
            return ValidationResult.ErrorResult(message)
        }

        if (content.length > 20) {
            val message = resources.getString(R.string.error_message_input_must_be_at_most_x_digits).format(20)
            return ValidationResult.ErrorResult(message)
        }

        // Parity is tested before the digit check, so "1234567" is rejected here for its odd
        // length of 7, while "12345a" passes this test and fails the digit check.
        if ( (content.length % 2) != 0) {
            return ValidationResult.ErrorResult(resources.getString(R.string.error_message_length_of_input_must_be_even))
        }

        if (!TextUtils.isDigitsOnly(content)) {
            return ValidationResult.ErrorResult(resources.getString(R.string.error_message_all_chars_must_be_digit))
        }

        return ValidationResult.ValidResult(content)

    }
}
