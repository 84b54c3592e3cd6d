/*
 * Handles the answer to the camera permission request by logging the outcome and, on denial,
 * choosing which permission view to show. A grant only logs Granted. A denial shows the Allow view
 * while the system still wants a rationale and otherwise shows the GoToSettings view. The
 * permission-required view is then made visible.
 */
package app.scan

import net.elvalia.qrscanner.analytics.Analytics.PermissionResult
import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import android.Manifest
import android.view.View
import androidx.activity.result.ActivityResultCallback

class CameraPermissionCallback(
    private val fragment: ScanFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        fragment.apply {
            val shouldShowRequestPermissionRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

            // Both pairs in the second branch have true as their second element, so it is taken
            // exactly when shouldShowRequestPermissionRationale is true, whatever
            // cameraRationaleShown holds.
            when {
                isGranted -> {
                    scanEventTracker.trackPermNativeResult(
                        PermissionResult.Granted
                    )
                }

                (cameraRationaleShown to shouldShowRequestPermissionRationale) == (false to true) || (cameraRationaleShown to shouldShowRequestPermissionRationale) == (true to true) -> {
                    showCameraPermissionView(ScanFragment.CameraPermissionViewType.Allow)
                    scanEventTracker.trackPermNativeResult(
                        PermissionResult.Denied
                    )
                }

                else -> {
                    // Reached on denial with no rationale requested, which is logged as DoNotAsk.
                    showCameraPermissionView(ScanFragment.CameraPermissionViewType.GoToSettings)
                    scanEventTracker.trackPermNativeResult(
                        PermissionResult.DoNotAsk
                    )
                }
            }

            // This covers both denial branches and runs after the view type has been set.
            if (!isGranted) {
                binding.viewCameraPermissionRequired.visibility = View.VISIBLE
            }
        }
    }
}
