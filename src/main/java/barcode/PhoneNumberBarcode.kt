package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * [Barcode] class for phone number barcode format.
 */
data class PhoneNumberBarcode(
    val phoneNumber: String?
) : Barcode(BarcodeType.PhoneNumber) {

    /**
     * The prefix is always present, so a null number gives "TEL:".
     */
    override fun encode(): String = "TEL:${phoneNumber ?: ""}"
}
