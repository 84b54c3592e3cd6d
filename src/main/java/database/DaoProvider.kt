/*
 * Dagger factory that obtains BarcodeDao from the AppDatabase its provider returns.
 */
package database

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import net.elvalia.qrscanner.data.BarcodeDao
import net.elvalia.qrscanner.data.local.db.AppDatabase

class DaoProvider(
    private val module: DatabaseModule,
    private val databaseProvider: Provider<AppDatabase>
) : Factory<BarcodeDao> {
    override fun get(): BarcodeDao {
        val database = databaseProvider.get()
        val barcodeDao = database.barcodeDao()
        // Throws instead of returning null, so injection fails at the point the DAO is provided.
        Preconditions.checkNotNullFromProvides(barcodeDao)
        return barcodeDao
    }

}
