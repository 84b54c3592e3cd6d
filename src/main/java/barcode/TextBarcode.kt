package barcode

import net.elvalia.qrscanner.domain.model.Barcode

/**
 * [Barcode] class for text barcode format.
 */
data class TextBarcode(
    val text: String
) : Barcode(BarcodeFormat.Text) {

    /**
     * The payload is the text itself, with no format prefix.
     */
    override fun encode(): String = text
}
