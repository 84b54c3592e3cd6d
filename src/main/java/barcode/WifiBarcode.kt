/*
 * Holds a Wi-Fi network's name, password, encryption type and hidden flag, and encode turns them
 * into one WIFI text string.
 */
package barcode

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.domain.model.WifiEncryptionType

/**
 * [Barcode] class for Wifi access point network barcode format.
 */
data class WifiBarcode(
    val ssid: String?,
    val password: String,
    val encryptionType: WifiEncryptionType,
    val hidden: Boolean
) : Barcode(format = BarcodeType.WIFI) {

    override fun encode(): String {
        // T takes encryptionType.value, a null SSID becomes empty and hidden prints as true or
        // false, so SSID Home, password pw, not hidden gives WIFI:T:<value>;S:Home;P:pw;H:false;;.
        val sb = StringBuilder("WIFI:")
            .append("T:${encryptionType.value};")
            .append("S:${ssid ?: ""};")
            .append("P:$password;")
            .append("H:$hidden;")
            .append(";")

        return sb.toString()
    }
}
