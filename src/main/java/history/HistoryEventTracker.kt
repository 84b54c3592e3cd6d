/*
 * Declares one call per tracked History screen action; the item click and item delete events also
 * carry the entry's barcode format and type.
 */
package history

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * The History screen's analytics events.
 */
interface HistoryEventTracker {
    fun trackSettingsOpened()
    fun trackScanNavOpened()
    fun trackCreateNavOpened()
    fun trackItemClicked(format: BarcodeFormat, type: BarcodeType)
    fun trackScanCtaClicked()
    fun trackCreateCtaClicked()
    fun trackItemDeleted(format: BarcodeFormat, type: BarcodeType)
}
