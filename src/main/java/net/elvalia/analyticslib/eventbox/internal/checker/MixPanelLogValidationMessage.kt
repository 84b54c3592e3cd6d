/*
 * Builds a Mixpanel policy error text listing the given reasons when invoked.
 */
package net.elvalia.analyticslib.eventbox.internal.checker

internal class MixPanelLogValidationMessage(private val reasons: ArrayList<String>) : () -> Any {
    override fun invoke(): Any {
        return "Mixpanel Acceptance Policy Error! $reasons "
    }
}
