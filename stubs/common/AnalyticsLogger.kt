// Stand-in for the in-house analytics logger of the rate dialogs: it records the events it is sent and sends nothing.
package common

object AnalyticsLogger {
    /** The events logged, in order; those of the dialog with reward end in " (with reward)". */
    val events = mutableListOf<String>()

    fun logEvent(name: String) {
        events += name
    }

    fun logEventWithReward(name: String) {
        events += "$name (with reward)"
    }
}
