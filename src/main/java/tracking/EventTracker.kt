package tracking

import net.elvalia.qrscanner.analytics.Analytics

/**
 * The main screen's and the Create tab's analytics, sent through the app's Analytics.
 */
class EventTracker(private val analytics: Analytics) : Analytics by analytics {
    fun onScanTabSelected() = logEvent("create_nav_scan")

    fun onHistoryTabSelected() = logEvent("create_nav_history")

    fun onCreateTabReselected() = logEvent("create_nav_create")
}
