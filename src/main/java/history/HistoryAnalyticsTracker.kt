/*
 * Turns history-screen actions into named analytics events and forwards each one to the injected
 * analytics object. The class implements both the tracker interface and Analytics, so every track
 * method goes through its own logEvent override. Item click and delete events also carry the
 * barcode format name and the mapped result type.
 */
package history

import net.elvalia.qrscanner.analytics.Analytics
import app.actions.ResultTypeMapper
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

class HistoryAnalyticsTracker(
    private val analytics: Analytics
) : HistoryEventTracker, Analytics {

    override fun trackSettingsOpened() {
        logEvent("history_settings")
    }

    override fun trackScanNavOpened() {
        logEvent("history_nav_scan")
    }

    override fun trackCreateNavOpened() {
        logEvent("history_nav_create")
    }

    override fun trackItemClicked(format: BarcodeFormat, type: BarcodeType) {
        logEvent(
            eventName = "history_item_click",
            attributes = mapOf(
                "scan_type" to format.name,
                "result_type" to ResultTypeMapper.map(type)
            )
        )
    }

    override fun trackScanCtaClicked() {
        logEvent("history_cta_scan")
    }

    override fun trackCreateCtaClicked() {
        logEvent("history_cta_create")
    }

    override fun trackItemDeleted(format: BarcodeFormat, type: BarcodeType) {
        logEvent(
            eventName = "history_item_delete",
            attributes = mapOf(
                "scan_type" to format.name,
                "result_type" to ResultTypeMapper.map(type)
            )
        )
    }

    /**
     * Passes the name and attributes on unchanged, so direct Analytics calls and tracker events
     * take the same path.
     */
    override fun logEvent(eventName: String, attributes: Map<String, Any?>) {
        analytics.logEvent(eventName, attributes)
    }
}
