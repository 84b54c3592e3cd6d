/*
 * The entry point through which events reach the analytics library.
 */
package net.elvalia.analyticslib.eventbox

interface EventSender {
    fun send(eventRequest: Event)
}
