package database

import android.content.Context
import net.elvalia.qrscanner.data.local.db.AppDatabase
import q1.x_2
import rd.c_2
import sd.a_2

class AppDatabaseProvider(
    private val module: DatabaseModule,
    private val contextProvider: a_2<Context>
) : c_2<AppDatabase> {
    override fun get(): AppDatabase {
        val context = contextProvider.get()
        // Each call runs the builder again for "app_database"; nothing here caches the instance.
        val appDatabase = x_2.a(context, AppDatabase::class.java, "app_database").b()
        return appDatabase
    }

}
