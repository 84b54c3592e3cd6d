package app.barcode.create

import barcode.EncryptionType
import barcode.WifiBarcode

/**
 * [securityType] to view model action.
 * Used to update view model state.
 *
 * @property securityType contains [securityType] from [EncryptionType].
 */
internal class SecurityTypeStateUpdate(private val securityType: EncryptionType) :
    (WifiBarcode) -> WifiBarcode {
    override fun invoke(wifiBarcodeState: WifiBarcode): WifiBarcode {
        return when (securityType) {
            // Choosing no password also empties the password, so a stale one is never kept; WPA
            // and WEP keep it.
            EncryptionType.NoPass -> wifiBarcodeState.copy(
                password = "",
                encryptionType = securityType
            )
            EncryptionType.WPA,
            EncryptionType.WEP -> {
                wifiBarcodeState.copy(encryptionType = securityType)
            }
        }
    }
}
