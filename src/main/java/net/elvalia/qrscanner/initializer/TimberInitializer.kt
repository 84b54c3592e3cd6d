/*
 * App Startup initializer that plants a Timber DebugTree. Through its dependency, the error
 * reporter is installed first, giving the order error reporter, then Timber, then the logger
 * callbacks.
 */
package net.elvalia.qrscanner.initializer

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber.DebugTree
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(LyrebirdErrorReporterInitializer::class.java)
    }

    override fun create(context: Context) {
        // Each plant call adds another tree, so running this twice would log every message twice.
        Timber.plant(DebugTree())
    }
}
