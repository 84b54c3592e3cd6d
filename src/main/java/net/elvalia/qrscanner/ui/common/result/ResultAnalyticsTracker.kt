/*
 * Maps the scan result events to named analytics events with their attributes. It sends every
 * event, its own and any logged directly, to the wrapped analytics.
 */
package net.elvalia.qrscanner.ui.common.result

import app.actions.ResultTypeMapper
import net.elvalia.qrscanner.analytics.Analytics
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * Forwards each scan-result-screen event to the wrapped analytics.
 */
class ResultAnalyticsTracker(private val analytics: Analytics) : ScanResultEventTracker, Analytics {

    override fun trackScreenView() {
        logEvent("scan_result_view")
    }

    override fun trackPanelDismiss(source: Analytics.PanelDismissSource) {
        // The attribute is the dismiss source's analytics name, such as the button or back press.
        logEvent("scan_result_close", mapOf("action" to source.analyticsNameToUse))
    }

    override fun trackAction(barcodeType: BarcodeType, action: ScanResultEventTracker.Action) {
        // The barcode type is sent in its ResultTypeMapper form, next to the action's analytics
        // name.
        logEvent(
            "scan_result_action",
            mapOf(
                "result_type" to ResultTypeMapper.map(barcodeType),
                "action" to action.analyticsName
            )
        )
    }

    override fun logEvent(eventName: String, attributes: Map<String, Any?>) {
        analytics.logEvent(eventName, attributes)
    }
}
