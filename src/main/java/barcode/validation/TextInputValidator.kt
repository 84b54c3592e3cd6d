/*
 * Accepts non-blank text of at most 200 chars drawn from a fixed set of letters, digits,
 * punctuation, space and line breaks. Otherwise it reports the first rule broken.
 */
package barcode.validation

import barcode.validation.Validator.ValidationResult
import app.actions.ResourceProvider
import qr.code.scanner.barcode.reader.R
import util.ChecksumUtils

class TextInputValidator (
    private val resources: ResourceProvider
) : Validator {

    private val maxLength = 200

    override fun validate(content: String): Validator.ValidationResult {
        if (content.isNullOrBlank()) {
            return ValidationResult.ErrorResult(resources.getString(R.string.error_message_field_required))
        }
        // Length counts UTF-16 chars, so a character outside the basic plane uses two of the 200.
        if (content.length > maxLength) {
            val message = resources.getString(R.string.error_message_input_must_be_at_most_x_chars)
                .format(maxLength)
            return ValidationResult.ErrorResult(message)
        }

        val validChars = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ+-@#\$&_%()/*\"':;!?~`|{}\\[]=,.<>abcdefghijklmnopqrstuvwxyz \n \r"

        val invalidChars = ChecksumUtils.findInvalidChars(content, validChars)
        if(invalidChars != null) {
            // Whatever non-null value findInvalidChars returns is shown after the localized
            // message and a line break.
            val message = "%s:\n%s".format(resources.getString(R.string.error_message_input_has_special_chars), invalidChars)
            return ValidationResult.ErrorResult(message)
        }

        return ValidationResult.ValidResult(content)
    }
}
