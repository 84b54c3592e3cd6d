// Stand-in for Firebase Analytics (firebase-analytics, not served): records what it is sent, sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {

    /** Every logged event, in order: its name and parameters. */
    val events = CopyOnWriteArrayList<Pair<String, Bundle?>>()
    val userProperties = ConcurrentHashMap<String, String>()

    @Volatile
    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) { events += name to params }

    fun setUserId(id: String?) { userId = id }

    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
