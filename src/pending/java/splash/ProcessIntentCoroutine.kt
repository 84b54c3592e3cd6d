/*
 * Handles an image shared into the splash screen. It copies the EXTRA_STREAM URI to a local file
 * on the IO dispatcher, then decodes that file for a barcode. A successful decode is saved and
 * tracked, and a failed decode is tracked as a failure. An intent with no stream URI, or a copy
 * that yields no path, skips decoding and leaves the result null. In each of these cases run
 * finishes by emitting NavigateToMain with the outcome, which the activity's collector turns into
 * navigation.
 */
package splash

import android.content.Intent
import android.net.Uri
import app.actions.readImageStream
import app.actions.toAppFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import barcode.media.BarcodeDecoder
import barcode.media.InsertParsedBarcodeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import net.elvalia.qrscanner.ui.common.model.CapturedImageResult
import qr.code.scanner.barcode.reader.R
import java.io.File

class ProcessIntentCoroutine(
    private val intent: Intent?,
    private val viewModel: SplashViewModel
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Resolve the shared image stream to a local file path
        val uri = intent?.extras?.get(Intent.EXTRA_STREAM) as? Uri
        // A null path here skips decoding below, and navigation carries no image result.
        val localPath: String? = uri?.let {
            withContext(viewModel.pathProvider.ioDispatcher) {
                it.readImageStream(viewModel.pathProvider)
            }
        }

        // Decode the local image file and store the parsed result
        val capturedImageResult: CapturedImageResult? = if (localPath != null) {
            // The decode runs as a child of the caller's scope and is awaited at once, so the
            // event below is emitted only after it finishes.
            with(coroutineScope) {
                async {
                    val destination = BarcodeDecoder.ImageDestination.Gallery
                    // Decoding reads the copied local file, not the shared URI.
                    val uriForDecode = Uri.fromFile(File(localPath))
                    val decodeResult = viewModel.decodeUriAndParseResultUseCase.decode(
                        uriForDecode
                    )

                    // A null decode means no barcode was found: no scan is stored, and the main
                    // screen gets the not-found message as an Error.
                    return@async if (decodeResult == null) {
                        viewModel.splashEventTracker.trackGalleryFail()

                        CapturedImageResult.Error(
                            errorMessage = viewModel.resourceProvider.getString(R.string.snackbar_qr_not_found)
                        )
                    } else {
                        // The format is converted once, so the stored scan and the analytics event
                        // use the same value.
                        val barcodeFormat = decodeResult.barcodeFormat.toAppFormat()
                        val barcodeScanSource = BarcodeSource.Gallery

                        val insertResult = viewModel.insertParsedBarcodeResult.insert(
                            InsertParsedBarcodeResult.InsertParams(
                                parsedResult = decodeResult.parsedResult,
                                scanDataType = barcodeScanSource,
                                barcodeFormat = barcodeFormat
                            )
                        )

                        viewModel.splashEventTracker.trackGalleryResult(
                            barcodeFormat,
                            insertResult.parsedResult.type
                        )
                        // Only the stored scan's id is passed on to the main screen, not the
                        // parsed data.
                        CapturedImageResult.Parsed(
                            scanId = insertResult.id,
                        )
                    }
                }
            }.await()
        } else {
            null
        }

        viewModel.events.emit(SplashEvent.NavigateToMain(capturedImageResult))
    }
}
