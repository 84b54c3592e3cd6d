/*
 * Returns a new SmsBarcode that takes its number from the editable and keeps the current message;
 * a null editable gives an empty number.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.SmsBarcode

internal class SmsPhoneNumberStateUpdater(private val editable: Editable?) : (SmsBarcode) -> SmsBarcode {

    override fun invoke(currentState: SmsBarcode): SmsBarcode {
        return SmsBarcode(
            phoneNumber = editable?.toString().orEmpty(),
            message = currentState.message
        )
    }
}
