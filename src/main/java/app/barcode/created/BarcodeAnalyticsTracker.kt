/*
 * Sends the save and share screen's analytics events through a wrapped Analytics instance, while
 * also acting as an Analytics itself. Each screen-specific method builds a fixed event name and,
 * where needed, an attribute map. All of them then pass through the logEvent override. The gallery
 * and share events attach a "type" from ResultTypeMapper and a "format" from toKeyName.
 */
package app.barcode.created

import app.actions.ResultTypeMapper
import app.actions.toKeyName
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.analytics.Analytics

class BarcodeAnalyticsTracker(
    private val analytics: Analytics
) : SaveEventTracker, Analytics {

    override fun logAppConvert() = logEvent("app_convert")

    override fun logSavePermGallerySettings() =
        logEvent("save_perm_gallery_settings")

    override fun logSavePermGalleryNativeResult(result: Analytics.PermissionResult) {
        // The permission outcome is recorded under "has_perm" using the result's
        // analyticsNameToUse string.
        val resultString = result.analyticsNameToUse
        logEvent(
            "save_perm_gallery_native_result",
            mapOf("has_perm" to resultString)
        )
    }

    override fun logSaveBack() = logEvent("save_back")

    override fun logSaveGallery(barcodeFormat: BarcodeFormat, barcodeType: BarcodeType) {
        val resultTypeString = ResultTypeMapper.map(barcodeType)
        val productOrQR = barcodeFormat.toKeyName()
        logEvent(
            "save_gallery",
            mapOf("type" to resultTypeString, "format" to productOrQR)
        )
    }

    override fun logSaveShare(barcodeFormat: BarcodeFormat, barcodeType: BarcodeType) {
        val resultTypeString = ResultTypeMapper.map(barcodeType)
        val productOrQR = barcodeFormat.toKeyName()
        logEvent(
            "save_share",
            mapOf("type" to resultTypeString, "format" to productOrQR)
        )
    }

    override fun logSaveHome() = logEvent("save_home")

    /**
     * Forwards to the wrapped instance and not to this class's own logEvent, so it does not call
     * itself.
     */
    override fun logEvent(eventName: String, attributes: Map<String, Any?>) =
        analytics.logEvent(eventName, attributes)
}
