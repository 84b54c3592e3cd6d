package barcode

import net.elvalia.qrscanner.domain.model.Barcode

/**
 * [Barcode] class for url and URI barcode format.
 */
data class WebsiteBarcode(
    val url: String
) : Barcode(BarcodeFormat.Website) {

    /**
     * The URL is returned as given, with no scheme added or checked.
     */
    override fun encode(): String = url
}
