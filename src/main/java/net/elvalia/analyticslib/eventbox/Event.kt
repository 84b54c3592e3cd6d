package net.elvalia.analyticslib.eventbox

/**
 * An analytics event: its name, its properties (eventData) and data for the library (payload).
 */
class Event(val name: String, val eventData: Map<String, Any?>, val payload: Map<String, Any?>) {

    /**
     * The event while interceptors add properties to it.
     */
    class Intercepted(val name: String, eventData: Map<String, Any?>, val payload: Map<String, Any?>) {
        val eventData = eventData.toMutableMap()

        fun add(property: Pair<String, Any?>) {
            eventData[property.first] = property.second
        }
    }
}
