package net.elvalia.qrscanner.ui.screen.create.fragments

import barcode.WebsiteBarcode as WebsiteBarcodeState

/**
 * Builds a fresh state from the new URL alone and drops the earlier fields.
 */
internal class WebsiteUrlUpdate(private val newUrl: String) :
    (WebsiteBarcodeState) -> WebsiteBarcodeState {
    override fun invoke(state: WebsiteBarcodeState): WebsiteBarcodeState {
        return WebsiteBarcodeState(url = newUrl)
    }
}
