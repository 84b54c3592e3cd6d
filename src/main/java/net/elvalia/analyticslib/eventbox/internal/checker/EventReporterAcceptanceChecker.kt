package net.elvalia.analyticslib.eventbox.internal.checker

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/**
 * A platform's own rules for events; an event that breaks them is logged and not sent.
 */
internal interface EventReporterAcceptanceChecker {
    fun check(event: Event): Boolean
}

/**
 * Firebase: a name of at most 40 letters, digits and underscores that starts with a letter, and at
 * most 25 parameters.
 */
internal class FirebaseEventReporterAcceptanceChecker(private val logger: Logger) : EventReporterAcceptanceChecker {
    override fun check(event: Event): Boolean {
        val reasons = ArrayList<String>()
        if (!event.name.matches(Regex("[A-Za-z][A-Za-z0-9_]{0,39}"))) reasons.add("name ${event.name}")
        if (event.eventData.size > 25) reasons.add("${event.eventData.size} parameters in ${event.name}")
        if (reasons.isNotEmpty()) logger.log(FirebaseLogValidationMessage(reasons))
        return reasons.isEmpty()
    }
}

/**
 * MixPanel: a name.
 */
internal class MixPanelAcceptanceChecker(private val logger: Logger) : EventReporterAcceptanceChecker {
    override fun check(event: Event): Boolean {
        val reasons = ArrayList<String>()
        if (event.name.isBlank()) reasons.add("empty name")
        if (reasons.isNotEmpty()) logger.log(MixPanelLogValidationMessage(reasons))
        return reasons.isEmpty()
    }
}
