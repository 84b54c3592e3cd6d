/*
 * Saves scanned barcodes through BarcodeDao. Each Barcode is stored as Moshi JSON, source and
 * format as enum names, and the creation time as epoch milliseconds. Reads reverse this into
 * BarcodeEntry values, with local date-times in the system zone.
 */
package barcode.data

import barcode.BarcodeEntry
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import barcode.dao.BarcodeDao
import barcode.entity.BarcodeEntity
import barcode.repository.BarcodeRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import net.elvalia.qrscanner.domain.model.Barcode
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

class DefaultBarcodeRepository(
    moshi: Moshi,
    private val barcodeDao: BarcodeDao,
    private val ioDispatcher: CoroutineDispatcher
) : BarcodeRepository {

    private val barcodeAdapter = moshi.adapter(Barcode::class.java)
    /**
     * Read once at construction, so a later change of the device time zone does not affect this
     * instance.
     */
    private val zoneId = ZoneId.systemDefault()

    override fun getBarcodes(): Flow<List<BarcodeEntry>> {
        // The mapping runs again on each DAO emission, and flowOn places it and the upstream query
        // on ioDispatcher.
        return barcodeDao.getAll()
            .map { entities ->
                // Entries whose stored JSON cannot be parsed are skipped
                entities.mapNotNull { entity ->
                    val barcode = barcodeAdapter.fromJson(entity.barcode) ?: return@mapNotNull null
                    BarcodeEntry(
                        id = entity.id,
                        barcode = barcode,
                        source = BarcodeSource.valueOf(entity.source),
                        format = BarcodeFormat.valueOf(entity.format),
                        createdTime = Instant.ofEpochMilli(entity.createdTime)
                            .atZone(zoneId).toLocalDateTime()
                    )
                }
            }
            .flowOn(ioDispatcher)
    }

    override suspend fun deleteBarcode(id: String) {
        barcodeDao.delete(id)
    }

    override suspend fun getBarcodeEntry(id: String): BarcodeEntry? {
        // Returns null both when no row has this id and when its JSON parses to null.
        val barcodeEntity = barcodeDao.getById(id) ?: return null
        val barcode = barcodeAdapter.fromJson(barcodeEntity.barcode) ?: return null
        return BarcodeEntry(
            id = barcodeEntity.id,
            barcode = barcode,
            source = BarcodeSource.valueOf(barcodeEntity.source),
            format = BarcodeFormat.valueOf(barcodeEntity.format),
            createdTime = Instant.ofEpochMilli(barcodeEntity.createdTime)
                .atZone(zoneId).toLocalDateTime()
        )
    }

    override suspend fun insertBarcode(
        id: String?,
        barcode: Barcode,
        source: BarcodeSource,
        format: BarcodeFormat
    ): BarcodeEntry = withContext(ioDispatcher) {
        // Uses the caller's id when one is given; otherwise it uses a random UUID string.
        val id = id ?: UUID.randomUUID().toString()
        // One timestamp feeds both the stored millis and the returned entry, so a later read gives
        // the same time cut to whole milliseconds.
        val now = LocalDateTime.now()
        val json = barcodeAdapter.toJson(barcode)
        val entity = BarcodeEntity(
            id = id,
            barcode = json,
            source = source.name,
            format = format.name,
            createdTime = now.atZone(zoneId).toInstant().toEpochMilli()
        )
        barcodeDao.insert(entity)
        BarcodeEntry(
            id = id,
            barcode = barcode,
            source = source,
            format = format,
            createdTime = now
        )
    }

}
