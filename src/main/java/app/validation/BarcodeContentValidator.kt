/*
 * Checks barcode content in two stages. First, the validator mapped to the format checks the text.
 * If it accepts it, the content it returns is trial-encoded into a bitmap with the arguments 400
 * and 800. Only a successful encode yields Valid. Rejections from the first stage keep their own
 * message, while encoding failures get the generic invalid-input string.
 */
package app.validation

import android.graphics.Bitmap
import app.actions.ResourceProvider
import app.actions.toScanFormat
import barcode.validation.Validator
import qr.code.scanner.barcode.reader.R
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import util.ChecksumUtils

class BarcodeContentValidator(
    private val resourceProvider: ResourceProvider,
    private val contentValidators: Map<BarcodeFormat, Validator>
) : ContentValidator {


    override fun validate(content: String, format: BarcodeFormat): ContentValidator.ValidationResult {
        // The map must hold an entry for every format a caller passes; a missing one is a crash,
        // not a validation error.
        val validator = contentValidators[format]
            ?: throw IllegalStateException("Could not find content validator for $format!")
        val result = validator.validate(content)
        return when (result) {
            is Validator.ValidationResult.ErrorResult ->
                ContentValidator.ValidationResult.HasError(result.errorMessage)
            is Validator.ValidationResult.ValidResult ->
                validationResultFromEncoding(result.validatedContent, format)
        }
    }

    private fun validationResultFromEncoding(
            content: String,
            format: BarcodeFormat
    ): ContentValidator.ValidationResult {
        // runCatching turns any exception from the encode into null, so a thrown failure and a
        // null bitmap both end as HasError.
        val bitMatrix: Bitmap? = runCatching {

            ChecksumUtils.encode(
                content,
                format.toScanFormat(),
                400, 800,
                emptyMap()
            )
        }.getOrNull()
        return if (bitMatrix != null) {
            ContentValidator.ValidationResult.Valid(content)
        } else {
            ContentValidator.ValidationResult.HasError(resourceProvider.getString(R.string.error_message_invalid_input))
        }
    }
}
