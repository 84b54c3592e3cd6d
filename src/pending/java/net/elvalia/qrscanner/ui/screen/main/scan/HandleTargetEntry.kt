/*
 * Disables the camera preview, opens the result sheet for the entry once the view is started, and
 * clears the target from state.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.update

internal fun ScanFragment.handleTargetEntry(entryId: String?) {
    cameraPreviewState.value = ScanFragment.CameraPreviewState.Disabled

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        showScanResultBottomSheet(entryId)
    }

    with(viewModel) {
        state.update {
            it.copy(targetEntryId = null)
        }
        // The saved copy is removed too, so it is not restored later.
        savedStateHandle.remove<String>("target_entry_id")
    }
}
