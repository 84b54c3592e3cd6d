/*
 * Returns a new SmsBarcode that keeps the current number and takes its message from the editable;
 * a null editable gives an empty message.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.SmsBarcode

internal class SmsMessageStateUpdater(private val editable: Editable?) : (SmsBarcode) -> SmsBarcode {

    override fun invoke(currentState: SmsBarcode): SmsBarcode {
        return SmsBarcode(
            phoneNumber = currentState.phoneNumber,
            message = editable?.toString().orEmpty()
        )
    }
}
