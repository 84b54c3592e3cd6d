/*
 * Holds the prepared result of one scanned barcode in one of two display shapes, each carrying the
 * source barcode, its format and its creation time.
 */
package net.elvalia.qrscanner.ui.common.result

import net.elvalia.qrscanner.domain.model.BarcodeFormat
import java.time.LocalDateTime
import net.elvalia.qrscanner.domain.model.Barcode

sealed class ScanResultData {

    abstract val barcode: Barcode
    abstract val barcodeFormat: BarcodeFormat
    abstract val createdTime: LocalDateTime

    /**
     * Labelled rows that toDisplayText joins into one "label: value" line each.
     */
    data class KeyValueItems(
        val items: List<Pair<String, String>>,
        override val barcode: Barcode,
        override val barcodeFormat: BarcodeFormat,
        override val createdTime: LocalDateTime
    ) : ScanResultData()

    data class OnlyText(
        val text: String,
        override val barcode: Barcode,
        override val barcodeFormat: BarcodeFormat,
        override val createdTime: LocalDateTime
    ) : ScanResultData()
}
