package net.elvalia.analyticslib.eventbox.internal.interceptor

import net.elvalia.analyticslib.eventbox.Event

/**
 * Adds to each event before it is reported.
 */
interface EventInterceptor {
    suspend fun intercept(event: Event.Intercepted): Event.Intercepted
}
