package net.elvalia.qrscanner.ui.screen.create.fragments

import barcode.TextBarcode as BarcodeState
import app.validation.ContentValidator.ValidationResult.Valid as ValidationSuccess

/**
 * Stores the text returned by the validator, not the raw text from the field.
 */
internal class ApplyValidatedText(private val validationResult: ValidationSuccess) : (BarcodeState) -> BarcodeState {
    override fun invoke(state: BarcodeState): BarcodeState {
        return state.copy(text = validationResult.validatedContent)
    }
}
