package net.elvalia.qrscanner.ui.screen.create

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat

/** The create screen's analytics events. */
interface CreateBarcodeEventTracker {
    /** The clipboard form opened, pre-filled with the clipboard's text or empty. */
    fun trackClipboardText(isEmpty: Boolean)

    fun trackBarcodeSaved(barcode: Barcode, barcodeFormat: BarcodeFormat)
}
