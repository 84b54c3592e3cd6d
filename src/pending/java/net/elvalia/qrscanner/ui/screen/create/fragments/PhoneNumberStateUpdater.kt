package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.PhoneNumberQRState

/**
 * The incoming state is never read; a null Editable yields an empty number, not null.
 */
internal class PhoneNumberStateUpdater(private val editable: Editable?) : (PhoneNumberQRState) -> PhoneNumberQRState {

    override fun invoke(currentState: PhoneNumberQRState): PhoneNumberQRState {
        return PhoneNumberQRState(editable?.toString().orEmpty())
    }
}
