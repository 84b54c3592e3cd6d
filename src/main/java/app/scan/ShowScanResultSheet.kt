/*
 * Opens ScanResultActivity for one stored entry, passing its id as the entry_id extra, and then
 * sends a scan_completed event through PremiumHelper analytics.
 */
package app.scan

import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.actions.ActivityHelper
import net.elvalia.qrscanner.util.IntentLauncher
import com.telriro.premiumhelper.PremiumHelper
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity

class ShowScanResultSheet(
    private val fragment: ScanFragment,
    private val entryId: String,
) {
    suspend operator fun invoke() {
        // With no attached activity, nothing opens and no event is sent.
        val activity = fragment.activity ?: return

        // prepareForNavigation runs before the intent is launched.
        ActivityHelper.prepareForNavigation(fragment.activity as AppCompatActivity)

        val intent = Intent(activity, ScanResultActivity::class.java).apply {
            putExtra("entry_id", entryId)
        }

        IntentLauncher.launch(activity, intent)

        PremiumHelper.getInstance().analytics.sendEvent("scan_completed")
    }
}
