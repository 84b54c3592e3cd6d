package net.elvalia.qrscanner.domain.repository

import barcode.BarcodeEntry
import kotlinx.coroutines.flow.Flow
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource

/**
 * The stored history of scanned and created codes.
 */
interface BarcodeRepository {

    fun getBarcodes(): Flow<List<BarcodeEntry>>

    suspend fun getBarcodeEntry(id: String): BarcodeEntry?

    /**
     * Stores the barcode under entryId, or under a new id when it is null.
     */
    suspend fun insertBarcode(entryId: String?, barcode: Barcode, source: BarcodeSource, format: BarcodeFormat): BarcodeEntry

    suspend fun deleteBarcode(id: String)
}
