/*
 * Handles a share request: it logs the click, asks the share use case to build and share the
 * current barcode, and only on failure emits a QR- or barcode-specific error snackbar.
 */
package net.elvalia.qrscanner.ui.screen.created

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import qr.code.scanner.barcode.reader.R

private suspend fun BarcodeCreatedViewModel.onShareClicked() {
  val (barcode, format) = entry.value ?: return
  analytics.logShareClicked(format, barcode.content)

  val success = generateQRAndShareUseCase.value.generateAndShare(barcode, format)
  if (!success) {
    val message = if (format == BarcodeFormat.QR_CODE)
      R.string.snackbar_qr_share_failed
    else
      R.string.snackbar_barcode_share_failed
    events.emit(BarcodeCreatedEvent.ShowSnackbar(resourceProvider.getString(message)))
  }
}
