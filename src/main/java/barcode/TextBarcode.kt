package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * [Barcode] class for text barcode format.
 */
data class TextBarcode(
    val text: String
) : Barcode(BarcodeType.Text) {

    /**
     * The payload is the text itself, with no format prefix.
     */
    override fun encode(): String = text
}
