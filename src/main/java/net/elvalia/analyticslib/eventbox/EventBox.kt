package net.elvalia.analyticslib.eventbox

import android.content.Context
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenConfig

/**
 * Entry point of the library: App.onCreate calls [initialize] with the platforms to report to.
 */
object EventBox {

    var eventSender: EventSender? = null
        private set

    fun initialize(context: Context, reporters: List<ReporterConfig>, loggerConfig: LoggerConfig) {
        eventSender = EventSenderImpl(
            context.applicationContext, ArrayList(reporters), arrayListOf(), arrayListOf(), loggerConfig, PushTokenConfig()
        )
    }
}
