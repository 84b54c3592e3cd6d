package net.elvalia.qrscanner.ui.screen.main.select

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

/** What a tap on a QR type or a barcode format does. */
class SelectBarcodeTypeAdapterInteraction(private val fragmentRef: SelectBarcodeTypeFragment) {
    fun onBarcodeTypeClicked(type: BarcodeType) {
        // The create screen joins with its issue.
    }

    fun onBarcodeFormatClicked(format: BarcodeFormat) {
    }
}
