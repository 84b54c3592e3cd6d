/*
 * Accepts any non-blank text whose every character can be encoded in ISO-8859-1. Otherwise it
 * reports the offending characters below a localized message, each listed once, in order of first
 * appearance.
 */
package barcode.validation

import barcode.validation.Validator.ValidationResult
import app.actions.ResourceProvider
import java.nio.charset.StandardCharsets
import qr.code.scanner.barcode.reader.R

class Latin1Validator (
    private val resources: ResourceProvider
) : Validator {

    /**
     * One encoder is kept per validator and reused for every character test.
     */
    private val encoder = StandardCharsets.ISO_8859_1.newEncoder()

    override fun validate(content: String): Validator.ValidationResult {
        if (content.isNullOrBlank()) {
            return ValidationResult.ErrorResult(resources
                .getString(R.string.error_message_field_required)
            )
        }

        var outputString = ""

        // Collect each distinct character that ISO-8859-1 cannot encode
        var i = 0
        while (i < content.length) {
            val codePoint = content.codePointAt(i)
            // Stepping by charCount keeps surrogate pairs together, so an emoji spanning two chars
            // is tested as one code point.
            i += Character.charCount(codePoint)
            val c: CharSequence = String(Character.toChars(codePoint))
            // For "é€€", é encodes, the first € is added and the second € is skipped as already
            // present.
            if (!(encoder.canEncode(c) || outputString.contains(c, false))) {
                outputString += c
            }
        }

        val invalidChars = outputString.takeIf { it.isNotEmpty() }

        if(invalidChars != null) {
            val message = "%s:\n%s".format(
                resources.getString(R.string.error_message_input_has_special_chars),
                invalidChars
            )
            return ValidationResult.ErrorResult(message)
        }

        return ValidationResult.ValidResult(content)
    }
}
