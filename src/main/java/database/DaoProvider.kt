package database

import dao.BarcodeDao
import hh.w1_2
import net.elvalia.qrscanner.data.local.db.AppDatabase
import rd.c_2
import sd.a_2

class DaoProvider(
    private val module: DatabaseModule,
    private val databaseProvider: a_2<AppDatabase>
) : c_2<BarcodeDao> {
    /**
     * Takes the database from databaseProvider on each call, then asks it for its dao.
     */
    override fun get(): BarcodeDao {
        val database = databaseProvider.get()
        val barcodeDao = database.barcodeDao()
        w1_2.b(barcodeDao)
        return barcodeDao
    }

}
