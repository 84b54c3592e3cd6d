/*
 * One method per event the scan screen reports: navigation taps, the permission flow and its
 * panel, gallery picks with their result or failure, the settings tap, the flash toggle and the
 * notification permission answer.
 */
package app.scan

import net.elvalia.qrscanner.analytics.Analytics.PanelDismissSource
import net.elvalia.qrscanner.analytics.Analytics.PermissionResult
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * The Scan screen's analytics events.
 */
interface ScanEventTracker {
    fun trackNavScanClicked()
    fun trackNavCreateClicked()
    fun trackNavHistoryClicked()
    fun trackPermSettingsClicked()
    fun trackPermAllowed()
    fun trackPermNativeResult(result: PermissionResult)
    fun trackPermPanelClose(source: PanelDismissSource)
    fun trackGalleryOpened()
    fun trackSettingsClicked()
    fun trackGalleryResult(format: BarcodeFormat, type: BarcodeType)
    fun trackGalleryFail()
    fun trackInfoPanelClose(source: PanelDismissSource)
    fun trackFlashToggled(on: Boolean)
    /**
     * Reports one scan's outcome, with whether zoom or flash was used during it and the barcode's
     * format and content type.
     */
    fun trackScanResult(zoomUsed: Boolean, flashUsed: Boolean, format: BarcodeFormat, type: BarcodeType)
    fun trackNotificationPermission(result: Boolean)
}
