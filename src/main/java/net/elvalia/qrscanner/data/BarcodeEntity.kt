package net.elvalia.qrscanner.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored code: the barcode as JSON, source and format as enum names, the time in epoch millis.
 */
@Entity(tableName = "barcodes")
data class BarcodeEntity(
    @PrimaryKey val id: String,
    val barcodeJson: String,
    val source: String,
    val format: String,
    val createdAt: Long
)
