/*
 * Logs each event, with its properties and the current user id, when the logger config is enabled,
 * and does nothing otherwise.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.LoggerConfig
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

internal class DebuggerEventReporterConfig(val loggerConfig: LoggerConfig)

/**
 * Writes each event, as the platforms get it, to the log.
 */
internal class DebuggerEventReporter(
    private val debuggerEventReporterConfig: DebuggerEventReporterConfig,
    private val userDataSource: UserDataSource,
    private val logger: Logger
) : EventReporter {
    override suspend fun report(event: Event) {
        // Checked before the user id is read, so a disabled logger never waits on the user data
        // store.
        if (!debuggerEventReporterConfig.loggerConfig.isEnabled) return
        // first() takes the id the store holds now, suspending until the flow emits once.
        val userId = userDataSource.getUserID().first()
        logger.log { "${event.name} ${event.eventData} user_id=$userId" }
    }
}
