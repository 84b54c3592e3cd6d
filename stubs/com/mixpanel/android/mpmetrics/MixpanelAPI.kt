// Stand-in for MixPanel's MixpanelAPI (mixpanel-android posts to its servers): records what it is sent, sends nothing.
package com.mixpanel.android.mpmetrics

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class MixpanelAPI private constructor() {

    /** Every tracked event, in order: its name and properties. */
    val events = CopyOnWriteArrayList<Pair<String, JSONObject?>>()
    val superProperties = JSONObject()

    @Volatile
    var distinctId: String? = null
        private set

    fun track(eventName: String, properties: JSONObject?) { events += eventName to properties }

    fun identify(distinctId: String) { this.distinctId = distinctId }

    fun registerSuperProperties(properties: JSONObject) = synchronized(superProperties) {
        properties.keys().forEach { superProperties.put(it, properties.get(it)) }
    }

    companion object {
        private val instances = HashMap<String, MixpanelAPI>()

        @JvmStatic
        fun getInstance(context: Context, token: String, trackAutomaticEvents: Boolean) =
            synchronized(instances) { instances.getOrPut(token) { MixpanelAPI() } }
    }
}
