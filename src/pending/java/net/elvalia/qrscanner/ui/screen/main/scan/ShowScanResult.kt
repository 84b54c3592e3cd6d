/*
 * Opens the scan result screen for an entry id. Does nothing when the fragment has no activity.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import android.content.Intent
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity
import net.elvalia.qrscanner.util.IntentLauncher

private suspend fun showScanResult(
    fragment: ScanFragment,
    entryId: String
) {
    fragment.activity?.let { activity ->
        val intent = Intent(activity, ScanResultActivity::class.java)
        // The result screen receives the id under the "entry_id" extra key.
        intent.putExtra("entry_id", entryId)
        IntentLauncher.start(
            from = activity,
            intent = intent
        )
    }
}
