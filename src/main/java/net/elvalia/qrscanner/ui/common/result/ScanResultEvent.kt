/*
 * Defines the one-shot events the result screen collects: Idle, or a snackbar message.
 */
package net.elvalia.qrscanner.ui.common.result

sealed class ScanResultEvent {
    object Idle : ScanResultEvent()
    data class ShowSnackbar(val message: String) : ScanResultEvent()
}
