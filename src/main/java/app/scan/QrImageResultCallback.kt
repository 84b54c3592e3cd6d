/*
 * Handles the gallery image picker result. A picked image with a uri is passed to the view model
 * for scanning, while a pick without a uri logs a gallery failure and shows a not-found snackbar.
 */
package app.scan

import androidx.activity.result.ActivityResultCallback
import app.actions.PickImageContract.PickResult
import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import qr.code.scanner.barcode.reader.R

class QrImageResultCallback(private val fragment: ScanFragment) : ActivityResultCallback<PickResult> {
    override fun onActivityResult(result: PickResult) {
        // Only a Picked result passes the is check, so Cancelled and any other result do nothing.
        if (result != PickResult.Cancelled && result is PickResult.Picked) {
            val selectedImage = result.uri
            if (selectedImage != null) {
                fragment.viewModel.scanImage(selectedImage)
            } else {
                fragment.scanEventTracker.trackGalleryFail()
                fragment.showSnackbarMessage(fragment.getString(R.string.snackbar_qr_not_found))
            }
        }
    }
}
