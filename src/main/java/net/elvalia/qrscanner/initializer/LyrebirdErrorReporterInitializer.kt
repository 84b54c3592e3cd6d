/*
 * App Startup initializer that installs a DefaultErrorReporter as the global reporter in
 * ErrorReporterRegistry. It declares no dependencies, and TimberInitializer depends on it, so it
 * runs before logging is set up.
 */
package net.elvalia.qrscanner.initializer

import android.content.Context
import androidx.startup.Initializer
import com.elvalia.remoteconfiglib.DefaultErrorReporter
import errorreporting.ErrorReporterRegistry

class LyrebirdErrorReporterInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // The assignment replaces any reporter that was set earlier.
        ErrorReporterRegistry.errorReporter = DefaultErrorReporter()
    }
}
