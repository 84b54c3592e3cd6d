/*
 * Copies an event into a mutable intercepted form, passes it through every interceptor in list
 * order, then rebuilds a plain event.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import net.elvalia.analyticslib.eventbox.Event

class InterceptorExecutor(val interceptors: List<EventInterceptor>) {

    suspend fun execute(event: Event): Event {

        val initData = Event.Intercepted(event.name, event.eventData, event.payload)
        for (interceptor in interceptors) {
            // Interceptors must change initData in place, because the value they return is
            // ignored.
            interceptor.intercept(initData)
        }
        return Event(initData.name, initData.eventData, initData.payload)
    }
}
