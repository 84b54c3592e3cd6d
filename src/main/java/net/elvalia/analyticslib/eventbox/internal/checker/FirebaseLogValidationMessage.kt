/*
 * Builds a Firebase policy error text listing the given reasons when invoked.
 */
package net.elvalia.analyticslib.eventbox.internal.checker

internal class FirebaseLogValidationMessage(private val reasons: ArrayList<String>) : () -> Any {
    override fun invoke(): Any {
        return "Firebase Acceptance Policy Error! $reasons "
    }
}
