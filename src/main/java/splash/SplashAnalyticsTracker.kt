/*
 * Logs analytics for barcodes decoded from shared gallery images. Each tracking method builds a
 * named event and passes it to logEvent, which the class gets by delegating the whole Analytics
 * interface to the injected instance.
 */
package splash

import net.elvalia.qrscanner.analytics.Analytics
import app.actions.ResultTypeMapper
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

class SplashAnalyticsTracker(private val analytics: Analytics) : SplashEventTracker, Analytics by analytics {

    override fun trackGalleryResult(format: BarcodeFormat, type: BarcodeType) {
        logEvent(
            "shared_image_gallery_result", mapOf(
                "scan_type" to format.name,
                "result_type" to ResultTypeMapper.map(type)
            )
        )
    }

    override fun trackGalleryFail() {
        logEvent("shared_image_gallery_fail")
    }
}
