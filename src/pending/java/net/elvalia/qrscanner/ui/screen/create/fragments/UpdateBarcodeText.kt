/*
 * Returns a copy of a TextBarcode whose text is the editable's current contents, or an empty
 * string when the editable is null.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.TextBarcode

internal class UpdateBarcodeText(private val editable: Editable?) : (TextBarcode) -> TextBarcode {
    override fun invoke(state: TextBarcode): TextBarcode {
        return state.copy(text = editable?.toString() ?: "")
    }
}
