package barcode

import java.time.LocalDateTime

import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource

/**
 * A scanned or generated barcode together with its
 * source, format and creation time.
 */
data class BarcodeEntry(

    /**
     * Id for barcode entry.
     */
    val id: String,

    /**
     * Barcode object.
     */
    val barcode: Barcode,

    /**
     * Barcode source.
     */
    val source: BarcodeSource,

    /**
     * Barcode format.
     */
    val format: BarcodeFormat,

    /**
     * The moment this entry was created.
     */
    val createdTime: LocalDateTime
)
