package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * [Barcode] class for clipboard barcode format.
 */
data class ClipboardBarcode(
    val text: String
) : Barcode(BarcodeType.Clipboard) {

    /**
     * The payload is the text exactly as given, with no prefix.
     */
    override fun encode(): String = text
}
