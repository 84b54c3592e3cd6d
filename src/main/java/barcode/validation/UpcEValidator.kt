/*
 * Validates UPC-E input: it must be non-blank, 7 to 8 characters long and digits only, with a
 * leading number system digit of 0 or 1. When all 8 characters are given, the check digit must
 * also be correct.
 */
package barcode.validation

import barcode.validation.Validator.ValidationResult
import android.text.TextUtils
import app.actions.ResourceProvider
import com.google.zxing.oned.UPCEReader
import qr.code.scanner.barcode.reader.R
import util.ChecksumUtils

class UpcEValidator(
    private val resources: ResourceProvider
) : Validator{

    override fun validate(content: String): Validator.ValidationResult {
        if (content.isNullOrBlank()) {
            return ValidationResult.ErrorResult(resources
                .getString(R.string.error_message_field_required))
        }
        if (content.length < 7) {
            val message = resources.getString(R.string.error_message_input_must_be_at_least_x_digits)
                .format(7)
            return ValidationResult.ErrorResult(message)
        }

        if (content.length > 8) {
            val message = resources.getString(R.string.error_message_input_must_be_at_most_x_digits)
                .format(8)
            return ValidationResult.ErrorResult(message)
        }

        if (!TextUtils.isDigitsOnly(content)) {
            return ValidationResult.ErrorResult(resources.getString(R.string.error_message_all_chars_must_be_digit))
        }
        // The number system digit of UPC-E must be 0 or 1
        val systemNumber = Character.digit(content.get(0), 10)
        // Because the digit test has passed, systemNumber is 0..9. Here `or` is Kotlin's
        // non-short-circuit Boolean operator, which gives the same answer as || for these two
        // tests.
        val validSystemNumber = ((systemNumber == 0) or (systemNumber == 1))
        // "2345678" passes the length and digit checks but stops here with the system-number
        // message.
        if(!validSystemNumber) {
            return ValidationResult.ErrorResult(resources.getString(R.string.error_message_system_number))
        }

        // The check digit is computed on the expanded UPC-A form
        if (content.length == 8) {
            if (ChecksumUtils.isChecksumValid(UPCEReader.convertUPCEtoUPCA(content))) {
                return ValidationResult.ValidResult(content)
            } else {
                return ValidationResult.ErrorResult(resources.getString(R.string.error_message_input_checksum))
            }
        } else {
            // The computed digit is appended to the short UPC-E text itself, while the expanded
            // UPC-A string serves only as the checksum input.
            return ValidationResult.ValidResult(content + ChecksumUtils.calculateCheckDigit(UPCEReader.convertUPCEtoUPCA(content)))
        }
    }
}
