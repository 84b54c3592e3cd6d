package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.SmsBarcode as SmsQRState

/**
 * Takes the message from the field and keeps the current number; a null Editable yields an empty
 * message.
 */
internal class SmsMessageStateUpdater(private val editable: Editable?) : (SmsQRState) -> SmsQRState {

    override fun invoke(currentState: SmsQRState): SmsQRState {
        return SmsQRState(
            phoneNumber = currentState.phoneNumber,
            message = editable?.toString().orEmpty()
        )
    }
}
