/*
 * Adds session details to an intercepted event in place: the stored session count and the current
 * session id, then returns that same event object.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import kotlinx.coroutines.flow.firstOrNull
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.session.SessionKeys

internal class DefaultEventBoxInterceptor(val sessionDataSource: SessionDataSource) : EventInterceptor {

    override suspend fun intercept(event: Event.Intercepted): Event.Intercepted {

        // Only the first emitted count is taken; an empty flow gives null, which is still added.
        val mySessionCount = sessionDataSource.getSessionCount().firstOrNull()
        event.add("mySessionCnt" to mySessionCount)

        val mySessionId = SessionKeys.getSessionId()
        event.add("mySessionId" to mySessionId)

        return event
    }
}
