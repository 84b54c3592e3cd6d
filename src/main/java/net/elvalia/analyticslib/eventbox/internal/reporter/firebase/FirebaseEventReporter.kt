/*
 * Reports an event to Firebase Analytics once its acceptance policy agrees, turning the event's
 * properties into a Bundle of typed parameters.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import android.os.Bundle
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal typealias FirebaseEventReporterAcceptancePolicy = EventReporterAcceptancePolicy

internal class FirebaseEventReporter(
    private val toolsProvider: ToolsInstanceProvider,
    private val eventReporterAcceptancePolicy: FirebaseEventReporterAcceptancePolicy
) : EventReporter {

    /**
     * Firebase takes whole numbers, decimals and text as parameters.
     */
    override suspend fun report(event: Event) {
        // An event is dropped here when its config takes no events, its name is filtered, or it
        // breaks Firebase's rules.
        if (!eventReporterAcceptancePolicy.accepts(event)) return
        val params = Bundle()
        // Ints and Longs are stored as longs, other numbers as doubles, and everything else,
        // booleans included, as text. For example, 3 becomes 3L, 2.5f becomes 2.5, and true
        // becomes "true".
        event.eventData.forEach { (key, value) ->
            when (value) {
                is Int, is Long -> params.putLong(key, (value as Number).toLong())
                is Number -> params.putDouble(key, value.toDouble())
                else -> params.putString(key, value?.toString())
            }
        }
        // While Firebase is not loaded, this call does nothing.
        toolsProvider.firebaseAnalytics?.analytics?.logEvent(event.name, params)
    }
}
