/*
 * A function that copies a TextBarcode, replacing its text with the content carried by a Valid
 * validation result.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import barcode.TextBarcode
import app.validation.ContentValidator.ValidationResult.Valid

internal class ApplyValidatedText(private val validationResult: Valid) : (TextBarcode) -> TextBarcode {
    override fun invoke(state: TextBarcode): TextBarcode {
        return state.copy(text = validationResult.validatedContent)
    }
}
