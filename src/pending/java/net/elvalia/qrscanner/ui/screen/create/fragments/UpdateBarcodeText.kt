package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcodemodel.BarcodeState

/**
 * State update that copies the field's text; a null editable gives empty text.
 */
internal class UpdateBarcodeText(private val editable: Editable?) : (BarcodeState) -> BarcodeState {
    override fun invoke(state: BarcodeState): BarcodeState {
        return state.copy(text = editable?.toString() ?: "")
    }
}
