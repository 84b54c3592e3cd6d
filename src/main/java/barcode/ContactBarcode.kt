/*
 * Holds optional contact details, and encode turns them into one MECARD text string with a fixed
 * field order.
 */
package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * [Barcode] class for contact barcode format.
 */
data class ContactBarcode(
    val name: String? = null,
    val organization: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null,
    val note: String? = null
) : Barcode(BarcodeType.Contact) {
    override fun encode(): String {

        // Every field is written even when null, as an empty value, so a name of Ann alone gives
        // MECARD:EMAIL:;N:Ann;TEL:;ADR:;ORG:;NOTE:;; ending in a doubled semicolon.
        val sb = StringBuilder("MECARD:")
            .append("EMAIL:${email ?: ""};")
            .append("N:${name ?: ""};")
            .append("TEL:${phone ?: ""};")
            .append("ADR:${address ?: ""};")
            .append("ORG:${organization ?: ""};")
            .append("NOTE:${note ?: ""};")
            .append(";")

        return sb.toString()
    }
}
