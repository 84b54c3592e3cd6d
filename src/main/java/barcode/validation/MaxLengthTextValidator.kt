/*
 * Accepts non-blank text of at most 200 characters drawn from a fixed set of printable ASCII plus
 * space and line breaks. It produces a ValidResult with the content or an ErrorResult with a
 * localized message.
 */
package barcode.validation

import app.actions.ResourceProvider
import util.ChecksumUtils
import qr.code.scanner.barcode.reader.R

class MaxLengthTextValidator(private val resourceProvider: ResourceProvider) :
    Validator {
    override fun validate(content: String): Validator.ValidationResult {
        return when {
            // Checked first, so blank input gets the required-field message, never a
            // length or character error.
            content.isBlank() -> {
                Validator.ValidationResult.ErrorResult(resourceProvider.getString(R.string.error_message_field_required))
            }
            // Length counts UTF-16 chars, so a 201-char string fails here before any character
            // check.
            content.length > 200 -> {
                Validator.ValidationResult.ErrorResult(
                    String.format(resourceProvider.getString(R.string.error_message_input_must_be_at_most_x_chars), 200)
                )
            }
            else -> {
                // The code treats a null result as passing; any other result is appended after the
                // special-characters message, separated by a colon and newline.
                val errorString = ChecksumUtils.findInvalidChars(
                    content,
                    "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ+-@#\$&_%()/*\"':;!?~`|{}\\[]=,.<>abcdefghijklmnopqrstuvwxyz \n \r"
                )
                if (errorString != null) {
                    Validator.ValidationResult.ErrorResult(
                        String.format(
                            "%s:\n%s",
                            resourceProvider.getString(R.string.error_message_input_has_special_chars),
                            errorString
                        )
                    )
                } else {
                    Validator.ValidationResult.ValidResult(content)
                }
            }
        }
    }
}
