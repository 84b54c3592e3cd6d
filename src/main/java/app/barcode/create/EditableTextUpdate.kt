package app.barcode.create

import android.text.Editable
import barcode.PhoneNumberBarcode

/**
 * Update state when [EditText] view text changed.
 *
 * @property text updated text.
 */
internal class EditableTextUpdate(val text: Editable?) :
    (PhoneNumberBarcode) -> PhoneNumberBarcode {

    /**
     * A null Editable stores an empty phone number, never null; other fields are kept.
     */
    override fun invoke(state: PhoneNumberBarcode): PhoneNumberBarcode {
        return state.copy(phoneNumber = text?.toString().orEmpty())
    }
}
