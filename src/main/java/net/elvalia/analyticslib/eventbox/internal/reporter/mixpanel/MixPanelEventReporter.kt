/*
 * Reports an event to Mixpanel with its properties as a JSON object, but only when the acceptance
 * policy agrees.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import org.json.JSONObject

internal typealias MixPanelEventReporterAcceptancePolicy = EventReporterAcceptancePolicy

internal class MixPanelEventReporter(
    private val toolsProvider: ToolsInstanceProvider,
    private val eventReporterAcceptancePolicy: MixPanelEventReporterAcceptancePolicy
) : EventReporter {
    override suspend fun report(event: Event) {
        // A rejected event is dropped, not queued.
        if (!eventReporterAcceptancePolicy.accepts(event)) return
        // Nothing is sent while the Mixpanel instance is not loaded.
        toolsProvider.mixPanel?.mixpanel?.track(event.name, JSONObject(event.eventData))
    }
}
