/*
 * Decodes an image picked from the gallery and either reports that no code was found or stores the
 * parsed barcode and points the UI at the new entry. Each outcome is written both to the view
 * model's state flow and to its saved state handle, under the keys ScanViewModel reads back when
 * it is created.
 */
package app.scan

import android.net.Uri
import app.actions.toAppFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import kotlinx.coroutines.flow.update
import qr.code.scanner.barcode.reader.R

internal class ImagePickedFromGalleryCoroutine(
    private val viewModel: ScanViewModel,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        val result = viewModel.decodeUriAndParseResultUseCase(uri, DecodeUriAndParseResultUseCase.Source.Gallery)
        // A null result means nothing could be decoded, so the failure is tracked and the method
        // returns before anything is inserted.
        if (result == null) {
            viewModel.scanEventTracker.trackGalleryFail()
            val msg = viewModel.resourceProvider.getString(R.string.snackbar_qr_not_found)
            viewModel.mutableUiState.update { it.copy(userMessage = msg) }
            // The key must match the one ScanViewModel reads at construction and removes in
            // clearUserMessage.
            viewModel.savedStateHandle.set("user_message", msg)
            return
        }

        val format = toAppFormat(result.barcodeFormat)

        val params = ParseBarcodeUseCase.Params(
            parsedResult = result.parsedResult,
            source = BarcodeSource.Gallery,
            format = format,
        )
        // The entry id is only published after this insert returns.
        val entry = viewModel.insertParsedBarcodeResult(params)

        viewModel.scanEventTracker.trackGalleryResult(format, entry.barcode.type)
        viewModel.mutableUiState.update { it.copy(targetEntryId = entry.id) }
        viewModel.savedStateHandle["target_entry_id"] = entry.id
    }
}
