/*
 * Handles a save request for the barcode on screen: it logs the click, asks the save use case to
 * write the image to the gallery, then emits a snackbar event picked by the result and by whether
 * the format is a QR code.
 */
package net.elvalia.qrscanner.ui.screen.created

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase
import qr.code.scanner.barcode.reader.R

private suspend fun BarcodeCreatedViewModel.onSaveClicked() {
  // Does nothing while no entry has been loaded into entry.
  val (barcode, format) = entry.value ?: return
  analytics.logSaveClicked(format, barcode.content)

  val result = generateBarcodeAndSaveUseCase.generateAndSave(
    barcode,
    format,
    GenerateBarcodeAndSaveUseCase.Destination.Gallery
  )
  when (result) {
    is GenerateBarcodeAndSaveUseCase.Result2.Saved -> {
      val message = if (format == BarcodeFormat.QR_CODE)
        R.string.snackbar_qr_save_successful
      else
        R.string.snackbar_barcode_save_successful
      events.emit(BarcodeCreatedEvent.ShowSnackbar(resourceProvider.getString(message)))
    }
    // Idle is treated as missing storage permission, so a permission snackbar is shown instead of
    // a plain message.
    GenerateBarcodeAndSaveUseCase.Result2.Idle -> {
      events.emit(
        BarcodeCreatedEvent.ShowPermissionSnackbar(
          resourceProvider.getString(R.string.snackbar_need_write_external_storage_permission)
        )
      )
    }
    is GenerateBarcodeAndSaveUseCase.Result2.Error -> {
      val message = if (format == BarcodeFormat.QR_CODE) {
        R.string.snackbar_qr_save_failed
      } else {
        R.string.snackbar_barcode_save_failed
      }
      events.emit(BarcodeCreatedEvent.ShowSnackbar(resourceProvider.getString(message)))
    }
  }
}
