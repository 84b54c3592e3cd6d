package net.elvalia.analyticslib.eventbox.internal.proevent

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/**
 * Checks an event's properties: the platforms take text, numbers and booleans; any other value
 * is sent as its text.
 */
internal class ProEventValidator(private val logger: Logger) {
    fun check(eventRequest: Event) {
        val others = eventRequest.eventData.filterValues { it != null && it !is String && it !is Number && it !is Boolean }
        if (others.isNotEmpty()) logger.log { "${eventRequest.name}: properties ${others.keys} are sent as text" }
    }
}
