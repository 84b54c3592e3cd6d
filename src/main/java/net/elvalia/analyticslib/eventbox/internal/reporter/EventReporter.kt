package net.elvalia.analyticslib.eventbox.internal.reporter

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.ReporterConfig
import net.elvalia.analyticslib.eventbox.internal.checker.EventReporterAcceptanceChecker

internal interface EventReporter {
    suspend fun report(event: Event)
}

internal class EventReporterExecutor(private val eventReporters: List<EventReporter>) {
    suspend fun loggerReporters(event: Event) {
        eventReporters.forEach { it.report(event) }
    }
}

/**
 * A platform takes an event when it takes events at all, the event is not filtered out for it, and
 * the event keeps the platform's rules.
 */
internal class EventReporterAcceptancePolicy(
    private val eventReporterAcceptanceChecker: EventReporterAcceptanceChecker,
    private val eventTypes: List<ReporterConfig.EventType>,
    private val eventFilters: List<String>
) {
    fun accepts(event: Event) = ReporterConfig.EventType.EVENTS in eventTypes &&
        event.name !in eventFilters && eventReporterAcceptanceChecker.check(event)
}
