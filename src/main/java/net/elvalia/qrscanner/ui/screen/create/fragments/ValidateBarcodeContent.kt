/*
 * Must be called from a coroutine: it checks the content for the current format on ioDispatcher,
 * then either applies the validated text to the barcode state and creates the barcode, or shows
 * the error on the text field.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import app.validation.ContentValidator.ValidationResult.HasError
import app.validation.ContentValidator.ValidationResult.Valid
import kotlinx.coroutines.withContext
import net.elvalia.qrscanner.databinding.FragmentCreateBarcodeBinding

internal suspend fun CreateBarcodeFragment.validateBarcodeContent(binding: FragmentCreateBarcodeBinding, content: String) {
    val result = withContext(ioDispatcher) {
        barcodeFormatValidator.validate(content, viewModel.barcodeFormat)
    }
    when (result) {
        is Valid -> {
            updateStateBarcodeWith(ApplyValidatedText(result))
            viewModel.createBarcode()
        }
        is HasError -> {
            binding.textInputLayoutText.error = result.errorMessage
        }
    }
}
