/*
 * Dagger factory that builds the Room database from the context supplied by contextProvider.
 */
package database

import android.content.Context
import net.elvalia.qrscanner.data.local.db.AppDatabase
import androidx.room.Room
import dagger.internal.Factory
import javax.inject.Provider

class AppDatabaseProvider(
    private val module: DatabaseModule,
    private val contextProvider: Provider<Context>
) : Factory<AppDatabase> {
    override fun get(): AppDatabase {
        val context = contextProvider.get()
        // A new database named app_database is built on every get call; nothing is cached here.
        val appDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
        return appDatabase
    }

}
