/*
 * Wraps each app event as a library Event with an empty payload and sends it through EventBox.
 */
package net.elvalia.qrscanner.analytics

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Hands the app's events to the analytics library.
 */
class AnalyticsClient : Analytics {
    override fun logEvent(name: String, properties: Map<String, Any?>) {
        // Throws when EventBox.initialize has not run yet, because the sender is still null.
        EventBox.eventSender?.send(Event(name, properties, emptyMap()))
            ?: throw IllegalStateException("Did you forgot to add EventBox.initialize() in your Application onCreate().")
    }
}
