package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.TextBarcode as BarcodeState

/**
 * Replaces the whole state and ignores the previous one; a null Editable gives empty text.
 */
internal class TextBarcodeUpdate(private val editable: Editable?) :
    (BarcodeState) -> BarcodeState {
    override fun invoke(state: BarcodeState): BarcodeState {

        val url = editable?.toString().orEmpty()

        return BarcodeState(text = url)
    }
}
