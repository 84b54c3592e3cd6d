/*
 * Defines the validation contract: each validator maps input text to either validated content or
 * an error message.
 */
package barcode.validation

interface Validator {
    fun validate(content: String): ValidationResult

    sealed class ValidationResult {
        data class ValidResult(val validatedContent: String) : ValidationResult()
        data class ErrorResult(val errorMessage: String) : ValidationResult()
    }
}
