package app.barcode.create

import android.text.Editable
import barcode.ContactBarcode

/**
 * Contact name text to view model action.
 * Used to update view model state.
 *
 * @property text contains name [Editable] from [TextInputEditText].
 */
internal class EditableWifiStateUpdate(private val text: Editable?) :
    (ContactBarcode) -> ContactBarcode {

    override fun invoke(state: ContactBarcode): ContactBarcode {
        // Only the name changes; a null Editable stores an empty name.
        return state.copy(name = text?.toString().orEmpty())
    }
}
