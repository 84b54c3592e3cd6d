/*
 * Holds an email's recipient, subject and body, and encode joins them into one MATMSG text string.
 */
package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * [Barcode] class for Email barcode format
 */
data class EmailAddressBarcode(
    val subject: String?,
    val body: String?,
    val to: String?
) : Barcode(BarcodeType.EmailAddress) {
    override fun encode(): String {
        val sb = StringBuilder("MATMSG:")
            .append("TO:${to ?: ""};")
            .append("SUB:${subject ?: ""};")
            .append("BODY:${body ?: ""};")
            .append(";")

        return sb.toString()
    }
}
