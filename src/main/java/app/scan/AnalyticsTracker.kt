/*
 * Turns each scan-screen user action into a named analytics event and forwards it to the wrapped
 * Analytics instance. Each track method picks a fixed event name, and some add attributes such as
 * the scan format, the mapped result type, zoom or flash use, or a permission outcome. The class
 * both takes and implements Analytics, so its own logEvent override is where events leave this
 * class.
 */
package app.scan

import net.elvalia.qrscanner.analytics.Analytics
import net.elvalia.qrscanner.analytics.Analytics.PanelDismissSource
import net.elvalia.qrscanner.analytics.Analytics.PermissionResult
import app.actions.ResultTypeMapper
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

class AnalyticsTracker(private val analytics: Analytics) : ScanEventTracker, Analytics {

    override fun trackNavScanClicked() {
        logEvent("scan_cam_nav_scan")
    }

    override fun trackNavCreateClicked() {
        logEvent("scan_cam_nav_create")
    }

    override fun trackNavHistoryClicked() {
        logEvent("scan_cam_nav_history")
    }

    override fun trackPermSettingsClicked() {
        logEvent("scan_cam_perm_settings")
    }

    override fun trackPermAllowed() {
        logEvent("scan_cam_perm_allow")
    }

    override fun trackPermNativeResult(result: PermissionResult) {
        logEvent("scan_cam_perm_native_result", mapOf("has_perm" to result.analyticsNameToUse))
    }

    override fun trackPermPanelClose(source: PanelDismissSource) {
        // Back and Dismiss are reported by their own analyticsName, and Button is reported as
        // "ok". The when is exhaustive, so a new PanelDismissSource value must get a case here.
        val action = when (source) {
            PanelDismissSource.Back, PanelDismissSource.Dismiss -> source.analyticsNameToUse
            PanelDismissSource.Button -> "ok"
        }

        logEvent("scan_cam_perm_panel_close", mapOf("action" to action))
    }

    override fun trackGalleryOpened() {
        logEvent("scan_cam_gallery")
    }

    override fun trackSettingsClicked() {
        logEvent("scan_cam_settings")
    }

    /**
     * scan_type is the BarcodeFormat enum constant name, so renaming a constant changes the
     * reported value; result_type is whatever ResultTypeMapper returns for the type.
     */
    override fun trackGalleryResult(format: BarcodeFormat, type: BarcodeType) {
        logEvent(
            "scan_cam_gallery_result",
            mapOf(
                "scan_type" to format.name,
                "result_type" to ResultTypeMapper.map(type)
            )
        )
    }

    override fun trackGalleryFail() {
        logEvent("scan_cam_gallery_fail")
    }

    /**
     * Uses the same source-to-action mapping as trackPermPanelClose under a different event name,
     * so the two when blocks must be kept in step.
     */
    override fun trackInfoPanelClose(source: PanelDismissSource) {
        val action = when (source) {
            PanelDismissSource.Back, PanelDismissSource.Dismiss -> source.analyticsNameToUse
            PanelDismissSource.Button -> "ok"
        }

        logEvent("scan_cam_info_panel_close", mapOf("action" to action))
    }

    /**
     * Flash state is encoded in the event name rather than an attribute: true logs
     * scan_cam_flash_open and false logs scan_cam_flash_close.
     */
    override fun trackFlashToggled(on: Boolean) {
        logEvent(
            if (on) "scan_cam_flash_open"
            else "scan_cam_flash_close"
        )
    }

    /**
     * zoom_used and flash_used are logged as Booleans, so the caller decides what counts as used.
     */
    override fun trackScanResult(zoomUsed: Boolean, flashUsed: Boolean, format: BarcodeFormat, type: BarcodeType) {
        logEvent(
            "scan_cam_scan_result",
            mapOf(
                "zoom_used" to zoomUsed,
                "flash_used" to flashUsed,
                "scan_type" to format.name,
                "result_type" to ResultTypeMapper.map(type)
            )
        )
    }

    /**
     * This is the only event name here without the scan_cam_ prefix.
     */
    override fun trackNotificationPermission(result: Boolean) {
        logEvent(
            "notification_permission",
            mapOf("result" to result)
        )
    }

    /**
     * Every track method ends here, handing the name and attributes unchanged to the wrapped
     * analytics.
     */
    override fun logEvent(eventName: String, attributes: Map<String, Any?>) {
        analytics.logEvent(eventName, attributes)
    }
}
