package net.elvalia.qrscanner.analytics

/**
 * Abstraction for sending analytics events.
 */
interface Analytics {

    /**
     * Source of the "dismissed panel" event
     * @param analyticsName name to use in the analytical event
     */
    enum class PanelDismissSource(private val analyticsName: String) {
        /**
         * User dismissed by pressing back button
         */
        Back("back"),

        /**
         * User dismissed by pressing a button
         */
        Button("button"),

        /**
         * User dismissed the panel some other way (e.g.: onDismiss was called on it)
         */
        Dismiss("dismiss");

        /**
         * Name to use in an analytics event, which uses this 'PanelDismissSource'
         */
        val analyticsNameToUse: String
            get() = analyticsName
    }

    /**
     * Permission request result
     * @param analyticsName name to use in the analytical event
     */
    enum class PermissionResult(private val analyticsName: String) {
        /**
         * User granted permission
         */
        Granted("yes"),
        /**
         * User said no
         */
        Denied("no"),
        /**
         * User selected we shouldn't ask them
         */
        DoNotAsk("dont_ask");

        /**
         * Name to use in an analytics event, which uses this 'PermissionResult'
         */
        val analyticsNameToUse: String
            get() = analyticsName
    }

    /**
     * Sends a single analytics event with the given name and no properties.
     */
    fun logEventWithoutProperties(name: String) {
        // Forwards an empty map rather than null, so implementers only write logEvent and always
        // receive non-null properties.
        logEvent(name = name, properties = mapOf())
    }

    /**
     * Sends a single analytics event with the given name and properties.
     *
     * @param name the event name (e.g., "viewed_main_screen").
     * @param properties event-specific key-value pairs attached to the event.
     */
    fun logEvent(name: String, properties: Map<String, Any?>)

}
