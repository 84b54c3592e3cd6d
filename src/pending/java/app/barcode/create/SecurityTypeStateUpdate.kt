package app.barcode.create

import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import barcode.WifiBarcode

/**
 * [securityType] to view model action.
 * Used to update view model state.
 *
 * @property securityType contains [securityType] from [WifiEncryptionType].
 */
internal class SecurityTypeStateUpdate(private val securityType: WifiEncryptionType) :
    (WifiBarcode) -> WifiBarcode {
    override fun invoke(wifiBarcodeState: WifiBarcode): WifiBarcode {
        return when (securityType) {
            // Choosing no password also empties the password, so a stale one is never kept; WPA
            // and WEP keep it.
            WifiEncryptionType.NoPass -> wifiBarcodeState.copy(
                password = "",
                encryptionType = securityType
            )
            WifiEncryptionType.WPA,
            WifiEncryptionType.WEP -> {
                wifiBarcodeState.copy(encryptionType = securityType)
            }
        }
    }
}
