package net.elvalia.qrscanner.ui.screen.main.select

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.ui.screen.create.CreateBarcodeActivity

/** What a tap on a QR type or a barcode format does: open its create form. */
class SelectBarcodeTypeAdapterInteraction(private val fragmentRef: SelectBarcodeTypeFragment) {
    fun onBarcodeTypeClicked(type: BarcodeType) {
        fragmentRef.startActivity(CreateBarcodeActivity.intent(fragmentRef.requireContext(), type))
    }

    fun onBarcodeFormatClicked(format: BarcodeFormat) {
        fragmentRef.startActivity(CreateBarcodeActivity.intent(fragmentRef.requireContext(), format))
    }
}
