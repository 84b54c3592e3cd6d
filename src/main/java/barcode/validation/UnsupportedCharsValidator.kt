/*
 * Validates text against a small uppercase symbol set without using ChecksumUtils. Blank and
 * over-80 inputs fail first. Then each code point is checked, and every disallowed one is gathered
 * once into a string shown after the special-characters message.
 */
package barcode.validation

import app.actions.ResourceProvider
import qr.code.scanner.barcode.reader.R

class UnsupportedCharsValidator(private val resourceProvider: ResourceProvider) : Validator {

    override fun validate(content: String): Validator.ValidationResult {
        return when {
            content.isBlank() -> {
                Validator.ValidationResult.ErrorResult(resourceProvider.getString(R.string.error_message_field_required))
            }
            content.length > 80 -> {
                Validator.ValidationResult.ErrorResult(
                    String.format(resourceProvider.getString(R.string.error_message_input_must_be_at_most_x_chars), 80)
                )
            }
            else -> {
                var firstGroupChar: String
                var toSetOp: String
                var errorString = ""
                var index = 0
                // Collect every unsupported character once, in order of appearance
                while (index < content.length) {
                    // Stepping by charCount keeps surrogate pairs together, so an emoji is checked
                    // and reported as one character, not two halves.
                    val codePoint = content.codePointAt(index)
                    index += Character.charCount(codePoint)
                    val chars = Character.toChars(codePoint)
                    firstGroupChar =
                        String(chars)
                    // Allowed are digits, uppercase A-Z, space and - . $ / + %; matching is
                    // case-sensitive, so "Ab" rejects b, and the second clause keeps "Abb"
                    // reporting b only once.
                    if (!"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. \$/+%".contains(firstGroupChar, false) &&
                        !errorString.contains(firstGroupChar, false)
                    ) {
                        toSetOp =
                            errorString + firstGroupChar
                        errorString = toSetOp
                    }
                }

                if (!errorString.isBlank()) {
                    // The message lists rejected characters in first-seen order after a colon and
                    // newline.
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
