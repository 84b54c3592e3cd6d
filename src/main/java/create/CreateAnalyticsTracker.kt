/*
 * Turns create-screen events into named analytics events and sends each through its own logEvent
 * to the wrapped Analytics. A clipboard check becomes "create_clipboard" with is_empty. A saved
 * barcode becomes "create_save" with the mapped result type and the format's key name.
 */
package create

import app.actions.ResultTypeMapper
import app.actions.toKeyName
import net.elvalia.qrscanner.analytics.Analytics
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.ui.screen.create.CreateBarcodeEventTracker

/**
 * Forwards each create-screen event to the wrapped analytics.
 */
class CreateAnalyticsTracker(
    private val analytics: Analytics
) : CreateBarcodeEventTracker, Analytics {

    override fun trackClipboardText(isEmpty: Boolean) {
        logEvent("create_clipboard", mapOf("is_empty" to isEmpty))
    }

    override fun trackBarcodeSaved(barcode: Barcode, barcodeFormat: BarcodeFormat) {
        logEvent(
            "create_save",
            mapOf("type" to ResultTypeMapper.map(barcode.type), "format" to barcodeFormat.toKeyName())
        )
    }

    /**
     * Because the tracker also implements Analytics, it can be passed wherever an Analytics is
     * wanted; every call is handed to the wrapped instance unchanged.
     */
    override fun logEvent(eventName: String, attributes: Map<String, Any?>) =
        analytics.logEvent(eventName, attributes)
}
