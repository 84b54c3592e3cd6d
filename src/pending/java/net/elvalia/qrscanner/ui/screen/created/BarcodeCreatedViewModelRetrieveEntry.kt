/*
 * Loads the history entry for entryId into entry as a barcode-format pair, or emits EntryNotFound
 * when none exists.
 */
package net.elvalia.qrscanner.ui.screen.created

private suspend fun BarcodeCreatedViewModel.retrieveEntry() {
  val historyEntry = barcodeRepository.getEntry(entryId)
  if (historyEntry != null) {
    entry.value = historyEntry.barcode to historyEntry.format
  } else {
    events.emit(BarcodeCreatedEvent.EntryNotFound)
  }
}
