/*
 * Holds an SMS recipient and message, and encode turns them into one SMSTO text string.
 */
package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * [Barcode] class for SMS barcode format.
 */
data class SmsBarcode(
    val phoneNumber: String? = null,
    val message: String? = null
) : Barcode(format = BarcodeType.SMS) {
    override fun encode(): String {
        val sb = StringBuilder("SMSTO:")
        sb.append(phoneNumber ?: "")
        // The colon is always written, so a null number still gives SMSTO: followed by a colon.
        sb.append(":")

        // An empty or null message adds nothing, so number 123 alone gives SMSTO:123:.
        if (message != null && message.isNotEmpty()) {
            sb.append(message)
        }

        return sb.toString()
    }
}
