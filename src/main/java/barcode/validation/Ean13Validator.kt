/*
 * Checks user-entered text for an EAN-13 barcode and returns either an error with a localized
 * message or a valid result holding the content to encode. The checks run in order (blank, length,
 * digits, checksum) and the first failure wins, so "12ab" reports the minimum length rather than
 * bad characters.
 */
package barcode.validation

import barcode.validation.Validator.ValidationResult
import android.text.TextUtils
import app.actions.ResourceProvider
import qr.code.scanner.barcode.reader.R
import util.ChecksumUtils

class Ean13Validator(
    private val resources: ResourceProvider
) : Validator{

    override fun validate(content: String): Validator.ValidationResult {
        // Whitespace-only text counts as blank and gets the required-field message.
        if (content.isNullOrBlank()) {
            return ValidationResult.ErrorResult(resources
                .getString(R.string.error_message_field_required))
        }
        if (content.length < 12) {
            val message = resources.getString(R.string.error_message_input_must_be_at_least_x_digits)
                .format(12)
            return ValidationResult.ErrorResult(message)
        }

        if (content.length > 13) {
            val message = resources.getString(R.string.error_message_input_must_be_at_most_x_digits)
                .format(13)
            return ValidationResult.ErrorResult(message)
        }

        if (!TextUtils.isDigitsOnly(content)) {
            return ValidationResult.ErrorResult(resources
                .getString(R.string.error_message_all_chars_must_be_digit))
        }

        // After the 12..13 range check, the input is either complete with its check digit or one
        // digit short, so "400638133393" gets the result of calculateCheckDigit appended.
        if (content.length == 13) {
            if (ChecksumUtils.isChecksumValid(content)) {
                return ValidationResult.ValidResult(content)
            } else {
                return ValidationResult.ErrorResult(resources.getString(R.string.error_message_input_checksum))
            }
        } else {
            return ValidationResult.ValidResult(content + ChecksumUtils.calculateCheckDigit(content))
        }
    }

}
