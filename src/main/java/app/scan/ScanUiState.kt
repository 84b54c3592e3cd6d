/*
 * Holds pending one-shot UI outputs, a message and an entry id to open, where null means nothing
 * pending.
 */
package app.scan

data class ScanUiState(
    val userMessage: String? = null,
    val targetEntryId: String? = null
)
