/*
 * Persists barcodes through a DAO and turns stored rows back into BarcodeEntry values. A Barcode
 * is stored as JSON from a Moshi adapter, its source and format by enum name, and its creation
 * time as epoch milliseconds computed in the system zone; reads undo each step.
 */
package net.elvalia.qrscanner.data

import barcode.BarcodeEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.repository.BarcodeRepository

@Singleton
class DefaultBarcodeRepository @Inject constructor(moshi: Moshi, private val barcodeDao: BarcodeDao, private val ioDispatcher: CoroutineDispatcher) : BarcodeRepository {

    /**
     * Read once at construction; writes and reads convert through this same zone.
     */
    private val zoneId = ZoneId.systemDefault()
    private val barcodeAdapter: JsonAdapter<Barcode> = moshi.adapter(Barcode::class.java)

    override suspend fun deleteBarcode(id: String) {
        barcodeDao.delete(id)
    }

    override fun getBarcodes(): Flow<List<BarcodeEntry>> {
        return barcodeDao.getAll()
            .map { entities ->
                // Entries whose stored JSON cannot be parsed are skipped
                entities.mapNotNull { entity ->
                    val barcode = barcodeAdapter.fromJson(entity.barcodeJson) ?: return@mapNotNull null
                    // valueOf throws on a stored source or format name with no matching constant,
                    // so such a row fails the flow instead of being skipped.
                    BarcodeEntry(entity.id, barcode, BarcodeSource.valueOf(entity.source), BarcodeFormat.valueOf(entity.format), Instant.ofEpochMilli(entity.createdAt).atZone(zoneId).toLocalDateTime())
                }
            }
            .flowOn(ioDispatcher)
    }

    /**
     * Unlike insertBarcode, this method does not switch to ioDispatcher.
     */
    override suspend fun getBarcodeEntry(id: String): BarcodeEntry? {
        val entity = barcodeDao.get(id) ?: return null
        val barcode = barcodeAdapter.fromJson(entity.barcodeJson) ?: return null
        return BarcodeEntry(entity.id, barcode, BarcodeSource.valueOf(entity.source), BarcodeFormat.valueOf(entity.format), Instant.ofEpochMilli(entity.createdAt).atZone(zoneId).toLocalDateTime())
    }

    override suspend fun insertBarcode(entryId: String?, barcode: Barcode, source: BarcodeSource, format: BarcodeFormat): BarcodeEntry {
        return withContext(ioDispatcher) {
            val id = entryId ?: UUID.randomUUID().toString()
            val createdAt = LocalDateTime.now()
            // Example: 12:00 local time in a UTC+2 zone is stored as the epoch millis of 10:00
            // UTC.
            barcodeDao.insert(BarcodeEntity(id, barcodeAdapter.toJson(barcode), source.name, format.name, createdAt.atZone(zoneId).toInstant().toEpochMilli()))
            // The returned time keeps sub-millisecond digits that the stored millis drop, so
            // rereading this entry may give a slightly earlier time.
            BarcodeEntry(id, barcode, source, format, createdAt)
        }
    }
}
