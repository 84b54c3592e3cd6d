/*
 * App Startup initializer that registers the AppCallbacks object for component, activity lifecycle
 * and assist-data callbacks on the Application. Its dependency on TimberInitializer makes Timber
 * planted before these callbacks are registered.
 */
package net.elvalia.qrscanner.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import net.elvalia.qrscanner.util.AppCallbacks

class LyrebirdLoggerInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java)
    }

    override fun create(context: Context) {
        (context as Application).apply {
            registerComponentCallbacks(AppCallbacks)
            registerActivityLifecycleCallbacks(AppCallbacks)
            registerOnProvideAssistDataListener(AppCallbacks)
        }
    }
}
