/*
 * Logs save_share, then hands the pending barcode and format to shareUseCase. It does nothing when
 * no pending pair is set. Only a false result produces an event, a Message chosen by whether the
 * format is QR_CODE. A successful share emits nothing.
 */
package app.barcode.created

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedViewModel
import qr.code.scanner.barcode.reader.R

internal class ShareClickedCoroutine(
    private val viewModel: BarcodeCreatedViewModel
) {
    suspend operator fun invoke() {
        val pending = viewModel.pendingBarcode.value ?: return
        val (barcode, barcodeFormat) = pending

        viewModel.analyticsTracker.logSaveShare(barcodeFormat, barcode.type)

        val shared = viewModel.shareUseCase.generateAndShare(barcode, barcodeFormat)
        if (!shared) {
            viewModel.events.emit(
                BarcodeCreatedEvent.Message(
                    viewModel.resourceProvider.getString(
                        if (barcodeFormat == BarcodeFormat.QR_CODE) {
                            R.string.snackbar_qr_share_failed
                        } else {
                            R.string.snackbar_barcode_share_failed
                        }
                    )
                )
            )
        }
    }
}
