package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.SmsBarcode as SmsQRState

/**
 * Takes the number from the field and keeps the current message, so editing the number never
 * clears a typed message.
 */
internal class SmsPhoneNumberStateUpdater(private val editable: Editable?) : (SmsQRState) -> SmsQRState {

    override fun invoke(currentState: SmsQRState): SmsQRState {
        return SmsQRState(
            phoneNumber = editable?.toString().orEmpty(),
            message = currentState.message
        )
    }
}
