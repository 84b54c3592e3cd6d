/*
 * Logs the settings click, then opens the system app-details page for this package so the camera
 * permission can be changed by hand.
 */
package app.scan

import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import net.elvalia.qrscanner.util.IntentLauncher
import com.telriro.premiumhelper.PremiumHelper

class OpenAppSettingsClickListener(private val fragment: ScanFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.scanEventTracker.trackPermSettingsClicked()
        val context = v.context
        val packageName = context.packageName

        val premiumHelper = PremiumHelper.getInstance()
        // ignoreNextAppStart is called before the settings intent is launched.
        premiumHelper.ignoreNextAppStart()

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package URI carrying this app's package name selects this app's details page.
            data = Uri.fromParts("package", packageName, null)
        }

        IntentLauncher.launch(context, intent)
    }
}
