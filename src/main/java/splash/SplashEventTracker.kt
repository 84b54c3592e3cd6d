package splash

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * The analytics events of an image shared to the app.
 */
interface SplashEventTracker {
    fun trackGalleryResult(format: BarcodeFormat, type: BarcodeType)
    fun trackGalleryFail()
}
