package net.elvalia.qrscanner.analytics

/**
 * The Analytics that the trackers hold: each event goes to every client.
 */
class AnalyticsManager(private val clients: Set<AnalyticsClient>) : Analytics {
    override fun logEvent(name: String, properties: Map<String, Any?>) {
        clients.forEach { it.logEvent(name, properties) }
    }
}
