/*
 * Builds a new TextBarcode from the captured Editable and ignores the incoming state. A null
 * Editable yields empty text.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import barcode.TextBarcode

internal class TextBarcodeUpdate(private val editable: Editable?) :
    (TextBarcode) -> TextBarcode {
    override fun invoke(state: TextBarcode): TextBarcode {
        // toString runs here, so the text is whatever the Editable holds when the update is
        // applied.
        return TextBarcode(text = editable?.toString().orEmpty())
    }
}
