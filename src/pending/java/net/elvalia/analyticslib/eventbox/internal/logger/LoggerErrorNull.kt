/*
 * Supplies a message lambda that always yields null when invoked.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

internal object LoggerErrorNull : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
