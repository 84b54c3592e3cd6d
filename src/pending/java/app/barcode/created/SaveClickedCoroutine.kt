package app.barcode.created

import barcode.BarcodeFormat
import media.MediaSaver
import net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedViewModel
import qr.code.scanner.barcode.reader.R

internal class SaveClickedCoroutine(
    private val viewModel: BarcodeCreatedViewModel
) {
    suspend operator fun invoke() {
        // No pending barcode means nothing to save, so this returns without logging or emitting
        // anything.
        val pending = viewModel.pendingBarcode.value ?: return
        val (barcode, barcodeFormat) = pending

        // Logged before the save, so the event is recorded whether the save succeeds, fails or
        // needs permission.
        viewModel.analyticsTracker.logSaveGallery(barcodeFormat, barcode.type)

        val result = viewModel.mediaSaver.save(
            barcode = barcode,
            barcodeFormat = barcodeFormat,
            destination = MediaSaver.Destination.Gallery
        )

        when (result) {
            is MediaSaver.Result.Success -> {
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

            is MediaSaver.Result.Failure -> {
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

            // Uses its own event type rather than Message, so the screen can react to the missing
            // permission and not just show text.
            MediaSaver.Result.PermissionRequired -> {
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
