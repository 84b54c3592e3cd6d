/*
 * Logs the allow click, records whether a rationale was wanted, and launches the camera permission
 * request.
 */
package app.scan

import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import android.Manifest
import android.view.View

class RequestPermissionClickListener(
    private val fragment: ScanFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.scanEventTracker.trackPermAllowed()
        // This is read before launch, so it holds the rationale state from before the dialog.
        fragment.cameraRationaleShown =
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
