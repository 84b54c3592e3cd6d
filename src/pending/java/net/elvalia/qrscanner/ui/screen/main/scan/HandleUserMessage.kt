/*
 * Shows the message in a snackbar, then clears it from both view-model state and saved state.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import kotlinx.coroutines.flow.update

internal fun ScanFragment.handleUserMessage(message: String?) {
    showSnackbarMessage(message)
    with(viewModel) {
        state.update {
            it.copy(message = null)
        }
        savedStateHandle.remove<String>("user_message")
    }
}
