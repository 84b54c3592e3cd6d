package app.barcode.create

import android.text.Editable
import barcode.WifiBarcode

/**
 * SSID [TextInputEditText] text to view model action.
 * Used to update view model state.
 *
 * @property text contains SSID [Editable] from [TextInputEditText].
 */
internal class EditableSmsStateUpdate(private val text: Editable?) :
    (WifiBarcode) -> WifiBarcode {
    override fun invoke(wifiBarcodeState: WifiBarcode): WifiBarcode {
        // Only ssid changes; a null Editable gives an empty SSID and every other field is kept.
        return wifiBarcodeState.copy(ssid = text?.toString().orEmpty())
    }
}
