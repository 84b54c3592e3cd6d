/*
 * Decodes an image picked from the gallery. On success it parses the result into an entry, records
 * the scan, and publishes the entry id through both the UI state and the result holder. On failure
 * it resets the tracker and publishes a not-found message through the same two channels.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import android.net.Uri
import kotlinx.coroutines.flow.update
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import net.elvalia.qrscanner.util.toDomainFormat
import qr.code.scanner.barcode.reader.R

suspend fun handleGalleryImage(viewModel: ScanViewModel, imageUri: Uri) {

    // A null result means no barcode could be decoded from the image at that URI.
    val decodeSuccessful = viewModel.decodeUriAndParseResultUseCase.decodeUriAndParseResult(
        uri = imageUri,
        source = DecodeUriAndParseResultUseCase.Source.Gallery
    )

    if (decodeSuccessful != null) {
        val rawResult = decodeSuccessful.parsedResult
        val barcodeFormat = decodeSuccessful.barcodeFormat

        // The same converted format goes to both the parser and the scan tracker, so they agree on
        // the scan type.
        val domainScanType = barcodeFormat.toDomainFormat()
        val parsed = viewModel.parseBarcodeUseCase.execute(
            ParseBarcodeUseCase.Params(
                parsedResult = rawResult,
                source = BarcodeSource.Gallery,
                scanType = domainScanType,
            )
        )
        val entry = parsed
        viewModel.scanEventTracker.trackScanned(domainScanType, entry.data.content)
        val entryId = entry.entryId

        viewModel.uiState.update {
            it.copy(targetEntryId = entryId)
        }
        viewModel.resultHolder.put(entryId, "target_entry_id")
    } else {
        viewModel.scanEventTracker.reset()
        val snackbarMessage = viewModel.appContext.getString(R.string.snackbar_qr_not_found)

        viewModel.uiState.update {
            it.copy(
                message = snackbarMessage
            )
        }
        viewModel.resultHolder.put(snackbarMessage, "user_message")
        return
    }
}
