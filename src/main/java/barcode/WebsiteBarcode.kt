package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * [Barcode] class for url and URI barcode format.
 */
data class WebsiteBarcode(
    val url: String
) : Barcode(BarcodeType.Website) {

    /**
     * The URL is returned as given, with no scheme added or checked.
     */
    override fun encode(): String = url
}
