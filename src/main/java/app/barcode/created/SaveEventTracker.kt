/*
 * One method per event the created-barcode screen reports. The gallery-save and share events carry
 * the barcode's format and content type, and the native permission event carries the dialog's
 * result.
 */
package app.barcode.created

import net.elvalia.qrscanner.analytics.Analytics
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * The created-barcode screen's analytics events.
 */
interface SaveEventTracker {
    fun logAppConvert()
    fun logSavePermGallerySettings()
    fun logSavePermGalleryNativeResult(result: Analytics.PermissionResult)
    fun logSaveBack()
    fun logSaveGallery(barcodeFormat: BarcodeFormat, barcodeType: BarcodeType)
    fun logSaveShare(barcodeFormat: BarcodeFormat, barcodeType: BarcodeType)
    fun logSaveHome()
}
