package net.elvalia.qrscanner.ui.screen.create

/** What the create screen is told by its view model. */
sealed class CreateBarcodeEvent {
    /** The barcode was saved as the history entry with this id: open the created-barcode screen for it. */
    data class ContentUpdated(val id: String) : CreateBarcodeEvent()
}
