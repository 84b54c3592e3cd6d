/*
 * Room database with one table, the barcodes rows of BarcodeEntity, at schema version 1, reached
 * through its single DAO.
 */
package net.elvalia.qrscanner.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import net.elvalia.qrscanner.data.BarcodeDao
import net.elvalia.qrscanner.data.BarcodeEntity

@Database(entities = [BarcodeEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun barcodeDao(): BarcodeDao
}
