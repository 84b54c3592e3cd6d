/*
 * Replaces any incoming WebsiteBarcode with a new one that carries only the URL fixed at
 * construction.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import barcode.WebsiteBarcode

internal class WebsiteUrlUpdate(private val newUrl: String) :
    (WebsiteBarcode) -> WebsiteBarcode {
    override fun invoke(state: WebsiteBarcode): WebsiteBarcode {
        return WebsiteBarcode(url = newUrl)
    }
}
