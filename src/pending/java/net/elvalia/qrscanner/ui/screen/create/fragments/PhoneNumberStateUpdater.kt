/*
 * Replaces the phone-number state with the editable's text and ignores the current state entirely;
 * a null editable gives an empty number.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.PhoneNumberBarcode

internal class PhoneNumberStateUpdater(private val editable: Editable?) : (PhoneNumberBarcode) -> PhoneNumberBarcode {

    override fun invoke(currentState: PhoneNumberBarcode): PhoneNumberBarcode {
        return PhoneNumberBarcode(editable?.toString().orEmpty())
    }
}
