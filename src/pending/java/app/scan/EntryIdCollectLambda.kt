package app.scan

import androidx.lifecycle.lifecycleScope

class EntryIdCollectLambda(private val fragment: ScanFragment) {
    suspend operator fun invoke(entryId: String) {
        // Scanning is disabled before the result screen opens.
        fragment.scanStateFlow.value = ScanFragment.ScanState.Disabled

        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ShowScanResultSheet(fragment, entryId).invoke()
        }

        // Runs at once and does not wait for the deferred launch above.
        fragment.viewModel.clearTargetEntryId()
    }
}
