/*
 * Disables the camera preview, schedules the result screen for the given entry id once the view
 * lifecycle is started, and clears the target id in the view model.
 */
package app.scan

import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import androidx.lifecycle.lifecycleScope

class EntryIdCollectLambda(private val fragment: ScanFragment) {
    suspend operator fun invoke(entryId: String) {
        fragment.cameraPreviewState.value = ScanFragment.CameraPreviewState.Disabled

        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ShowScanResultSheet(fragment, entryId).invoke()
        }

        fragment.viewModel.clearTargetEntryId()
    }
}
