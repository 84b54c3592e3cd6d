/*
 * Restricts text to at most 80 characters from digits, uppercase letters, space and - . $ / + %,
 * the same set UnsupportedCharsValidator checks by hand. The character scan is delegated to
 * ChecksumUtils.findInvalidChars.
 */
package barcode.validation

import app.actions.ResourceProvider
import util.ChecksumUtils
import qr.code.scanner.barcode.reader.R

class UppercaseSymbolValidator(private val resourceProvider: ResourceProvider) : Validator {
    override fun validate(content: String): Validator.ValidationResult {
        return when {
            content.isBlank() -> {
                Validator.ValidationResult.ErrorResult(resourceProvider.getString(R.string.error_message_field_required))
            }
            // Length is checked before characters, so an 81-char lowercase string reports length
            // only.
            content.length > 80 -> {
                Validator.ValidationResult.ErrorResult(
                    String.format(resourceProvider.getString(R.string.error_message_input_must_be_at_most_x_chars), 80)
                )
            }
            else -> {
                val errorString = ChecksumUtils.findInvalidChars(content, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. \$/+%")
                // A non-null result is treated as failure and appended under the
                // special-characters message; lowercase letters land here.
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
