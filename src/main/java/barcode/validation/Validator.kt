package barcode.validation

interface Validator {
    fun validate(content: String): ValidationResult

    /**
     * Exactly one outcome: the accepted content, or a message to show the user.
     */
    sealed class ValidationResult {
        data class Valid(val validatedContent: String) : ValidationResult()
        data class HasError(val errorMessage: String) : ValidationResult()
    }
}
