/*
 * Defines the validation contract: content plus its barcode format in, and either Valid with the
 * accepted content or HasError with a message out.
 */
package app.validation

import net.elvalia.qrscanner.domain.model.BarcodeFormat

interface ContentValidator {

    sealed class ValidationResult {
        
        
        data class Valid(val validatedContent: String) : ValidationResult()

        
        data class HasError(val errorMessage: String) : ValidationResult()
    }

    
    fun validate(content: String, format: BarcodeFormat): ValidationResult

}
