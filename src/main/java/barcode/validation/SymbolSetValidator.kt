/*
 * Runs the same checks as MaxLengthTextValidator but with an 80-character limit. Blank fails as
 * required, then length is checked, then characters outside a fixed ASCII set are found by
 * ChecksumUtils.findInvalidChars.
 */
package barcode.validation

import app.actions.ResourceProvider
import util.ChecksumUtils
import qr.code.scanner.barcode.reader.R

class SymbolSetValidator(private val resourceProvider: ResourceProvider) : Validator {
    override fun validate(content: String): Validator.ValidationResult {
        return when {
            content.isBlank() -> {
                Validator.ValidationResult.ErrorResult(resourceProvider.getString(R.string.error_message_field_required))
            }
            // At 81 chars the length message wins even if the text also holds disallowed
            // characters.
            content.length > 80 -> {
                Validator.ValidationResult.ErrorResult(
                    String.format(resourceProvider.getString(R.string.error_message_input_must_be_at_most_x_chars), 80)
                )
            }
            else -> {
                // The allowed set covers digits, both letter cases, common punctuation, space,
                // newline and carriage return; a non-null result becomes the error suffix.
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
