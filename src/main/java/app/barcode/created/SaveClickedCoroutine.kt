/*
 * Saves the pending barcode to the gallery and reports the outcome as one event. With no pending
 * pair set, it returns without logging, saving or emitting anything. The save_gallery analytics
 * event is logged before the save runs, so failed saves are counted too. Saved and Error each emit
 * a Message whose text depends on whether the format is QR_CODE. Idle emits a PermissionRequired
 * event instead.
 */
package app.barcode.created

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase
import net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedViewModel
import qr.code.scanner.barcode.reader.R

internal class SaveClickedCoroutine(
    private val viewModel: BarcodeCreatedViewModel
) {
    suspend operator fun invoke() {
        val pending = viewModel.pendingBarcode.value ?: return
        val (barcode, barcodeFormat) = pending

        // Logged ahead of generateAndSave, so the event records the attempt whatever the result.
        viewModel.analyticsTracker.logSaveGallery(barcodeFormat, barcode.type)

        val result = viewModel.generateBarcodeAndSaveUseCase.generateAndSave(
            barcode = barcode,
            format = barcodeFormat,
            destination = GenerateBarcodeAndSaveUseCase.Destination.Gallery
        )

        when (result) {
            is GenerateBarcodeAndSaveUseCase.Result.Saved -> {
                // QR_CODE gets the QR wording, and every other format gets the generic barcode
                // wording.
                val messageRes = if (barcodeFormat == BarcodeFormat.QR_CODE) {
                    R.string.snackbar_qr_save_successful
                } else {
                    R.string.snackbar_barcode_save_successful
                }
                viewModel.events.emit(
                    BarcodeCreatedEvent.Message(
                        viewModel.resourceProvider.getString(messageRes)
                    )
                )
            }

            is GenerateBarcodeAndSaveUseCase.Result.Error -> {
                val messageRes = if (barcodeFormat == BarcodeFormat.QR_CODE) {
                    R.string.snackbar_qr_save_failed
                } else {
                    R.string.snackbar_barcode_save_failed
                }
                viewModel.events.emit(
                    BarcodeCreatedEvent.Message(
                        viewModel.resourceProvider.getString(messageRes)
                    )
                )
            }

            // Idle is answered with the storage write permission text, sent as a separate event
            // type from the other outcomes' messages.
            GenerateBarcodeAndSaveUseCase.Result.Idle -> {
                viewModel.events.emit(
                    BarcodeCreatedEvent.PermissionRequired(
                        message = viewModel.resourceProvider.getString(
                            R.string.snackbar_need_write_external_storage_permission
                        )
                    )
                )
            }
        }
    }
}
