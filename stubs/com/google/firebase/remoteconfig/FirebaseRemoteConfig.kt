// Stand-in for Firebase Remote Config (firebase-config, not served): answers with the defaults set locally; fetches nothing.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {

    private var defaults: Map<String, Any> = emptyMap()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = defaults
        return Task.forResult(null)
    }

    /** Nothing is fetched, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Task.forResult(false)

    fun activate(): Task<Boolean> = Task.forResult(false)

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    /** No update ever arrives. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) = ConfigUpdateListenerRegistration {}

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration { fun remove() }

class ConfigUpdate private constructor()

class FirebaseRemoteConfigException(message: String) : Exception(message)
