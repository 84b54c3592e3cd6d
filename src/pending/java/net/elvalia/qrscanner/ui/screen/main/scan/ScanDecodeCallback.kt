/*
 * Handles a camera decode result on the fragment's main scheduler: it hides the scan animation,
 * parses the text into a barcode entry, records a scan event, gives haptic feedback, disables the
 * preview and opens the result sheet for the new entry. Blank text is instead reported as an error
 * and updateCameraPreview(true) is called.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import android.view.HapticFeedbackConstants
import androidx.lifecycle.lifecycleScope
import hf.DecodeCallback
import i4.LyrebirdErrorReporter
import ia.DecodeResult
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import net.elvalia.qrscanner.util.BarcodeFormats
import nf.ScanImageConverter

class ScanDecodeCallback(
    private val fragment: ScanFragment,
) : DecodeCallback {

    override fun onDecoded(result: DecodeResult) {
        fragment.lifecycleScope.launch(fragment.mainScheduler) {
            fragment.binding.cameraScanner.setScanAnimationVisibility(false)

            // Null and blank text are both treated as a failed decode.
            if (result.text.isNullOrBlank()) {
                LyrebirdErrorReporter.reportError(
                    IllegalStateException("The text of BarcodeResult (Camera) is null!")
                )
                fragment.updateCameraPreview(true)
                return@launch
            }

            val image = ScanImageConverter.toScanImage(result)
            val barcodeFormat = BarcodeFormats.toBarcodeFormat(result.format)
            val barcodeEntry = fragment.viewModel.parseBarcodeUseCase(
                ParseBarcodeUseCase.Params(
                    scanImage = image,
                    source = BarcodeSource.Camera,
                    barcodeFormat = barcodeFormat
                )
            )

            // isAnySecondCamera is true only when the scanner reports two or more cameras.
            fragment.scanEventTracker.trackScan(
                isAnySecondCamera = fragment.codeScanner.cameraCount > 1,
                cameraId = fragment.codeScanner.cameraId,
                barcodeFormat = barcodeFormat,
                barcodeType = barcodeEntry.barcode.type
            )

            // Haptic failures are reported and swallowed, so they never stop the result sheet from
            // opening.
            kotlin.runCatching {
                fragment.binding.cameraScanner.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }.exceptionOrNull()?.let { error ->
                LyrebirdErrorReporter.reportError(error)
            }

            fragment.cameraPreviewState.value = ScanFragment.CameraPreviewState.Disabled

            // The sheet opens only once the view lifecycle is at least started.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                fragment.showScanResultBottomSheet(barcodeEntry.id)
            }
        }
    }
}
