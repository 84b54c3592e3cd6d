package net.elvalia.analyticslib.eventbox.internal.eventqueue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import net.elvalia.analyticslib.eventbox.Event

/**
 * Events sent before the tools are loaded.
 */
internal class EventQueue {
    private val mutableState = MutableStateFlow<EventQueueState>(EventQueueState.Empty)
    val state: StateFlow<EventQueueState> = mutableState

    fun addEvent(event: Event) = mutableState.update { state ->
        EventQueueState.Events(((state as? EventQueueState.Events)?.events ?: emptyList()) + event)
    }

    /** Removes the events sent, which lead the queue; events added after them stay queued. */
    fun clear(sent: List<Event>) = mutableState.update { state ->
        val rest = (state as? EventQueueState.Events)?.events.orEmpty().drop(sent.size)
        if (rest.isEmpty()) EventQueueState.Empty else EventQueueState.Events(rest)
    }
}

internal sealed class EventQueueState {
    object Empty : EventQueueState()
    class Events(val events: List<Event>) : EventQueueState()
}
