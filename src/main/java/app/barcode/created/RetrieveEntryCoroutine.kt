/*
 * Looks up viewModel.entryId in the repository. A found entry becomes the pending (barcode,
 * format) pair, and a null lookup emits NotFound.
 */
package app.barcode.created

import net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedViewModel

internal class RetrieveEntryCoroutine(
    private val viewModel: BarcodeCreatedViewModel
) {

    suspend operator fun invoke() {
        val entry = viewModel.barcodeRepository.getBarcodeEntry(viewModel.entryId)
        if (entry != null) {
            viewModel.pendingBarcode.value = Pair(entry.barcode, entry.format)
        } else {
            viewModel.events.emit(BarcodeCreatedEvent.NotFound)
        }
    }
}
