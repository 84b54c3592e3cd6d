/*
 * Room access to the barcodes table: reads, inserts that replace, and deletes by id.
 */
package net.elvalia.qrscanner.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BarcodeDao {

    /**
     * The flow emits the whole list again after each change, newest first.
     */
    @Query("SELECT * FROM barcodes ORDER BY createdAt DESC")
    fun getAll(): Flow<List<BarcodeEntity>>

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM barcodes WHERE id = :id")
    suspend fun get(id: String): BarcodeEntity?

    /**
     * An entry stored again under its id replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: BarcodeEntity)

    /**
     * Deleting an id that is not present changes nothing.
     */
    @Query("DELETE FROM barcodes WHERE id = :id")
    suspend fun delete(id: String)
}
