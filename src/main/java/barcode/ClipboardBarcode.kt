package barcode

import net.elvalia.qrscanner.domain.model.Barcode

/**
 * [Barcode] class for clipboard barcode format.
 */
data class ClipboardBarcode(
    val text: String
) : Barcode(BarcodeFormat.Clipboard) {

    /**
     * The payload is the text exactly as given, with no prefix.
     */
    override fun encode(): String = text
}
