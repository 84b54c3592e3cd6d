/*
 * Reacts to a decoded camera frame by hiding the scan animation, parsing and storing the barcode,
 * logging the scan, giving haptic feedback and opening the result screen for the stored entry.
 * onDecoded only launches a coroutine on lifecycleScope with mainScheduler, and the private
 * handler does these steps in order.
 */
package app.scan

import android.view.HapticFeedbackConstants
import androidx.lifecycle.lifecycleScope
import app.actions.toAppFormat
import com.google.zxing.Result as DecodeResult
import com.google.zxing.client.result.ResultParser
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import net.elvalia.qrscanner.scanner.DecodeCallback
import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScanResultCallback(private val fragment: ScanFragment) : DecodeCallback {
    override fun onDecoded(result: DecodeResult) {
        fragment.lifecycleScope.launch(fragment.mainScheduler) {
            ScanResultHandler(fragment, result).invoke(this)
        }
    }

    private class ScanResultHandler(
        private val fragment: ScanFragment,
        private val result: DecodeResult
    ) {
        suspend operator fun invoke(scanScope: CoroutineScope) {
            fragment.binding.scannerView.setScanAnimationVisibility(false)
            val resultText = result.text
            // A null or blank text is not stored or logged: the preview is updated with true and
            // the handler returns.
            if (resultText.isNullOrBlank()) {
                fragment.updateCameraPreview(true)
                return
            }

            val parsedResult = ResultParser.parseResult(result)
            val format = toAppFormat(result.barcodeFormat)

            val entry = fragment.viewModel.insertParsedBarcodeResult(
                ParseBarcodeUseCase.Params(parsedResult, BarcodeSource.Camera, format)
            )

            // Zoom counts as used only above 1, so a zoom of exactly 1 reports false.
            fragment.scanEventTracker.trackScanResult(
                fragment.codeScanner.zoom > 1,
                fragment.codeScanner.flashEnabled,
                format,
                entry.barcode.type
            )

            // runCatching drops any exception from the haptic call, so the preview is still
            // disabled and the result screen still opens.
            runCatching {
                fragment.binding.scannerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }

            fragment.cameraPreviewState.value = ScanFragment.CameraPreviewState.Disabled

            // The result screen opens only once the view lifecycle is started.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                ShowScanResultSheet(fragment, entry.id).invoke()
            }
        }
    }
}
