package net.elvalia.analyticslib.eventbox

/**
 * A platform to report to, what it is sent, and the names of the events it is not sent.
 */
class ReporterConfig(
    val platform: Platform,
    val eventTypes: List<EventType> = EventType.entries,
    val eventFilters: List<String> = emptyList()
) {
    sealed class Platform {
        object Firebase : Platform()
        class MixPanel(val token: String) : Platform()
    }

    enum class EventType { EVENTS, USER_ID, USER_PROPERTIES }
}
