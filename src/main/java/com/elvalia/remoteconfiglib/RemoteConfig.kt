package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Entry point of the library: App.onCreate calls [initialize] with the defaults.
 */
object RemoteConfig {

    var remoteConfigImpl: RemoteConfigManagerImpl? = null
        private set

    fun initialize(defaults: RemoteConfigDefaults) {
        val manager = RemoteConfigManagerImpl(defaults, ConfigSource.Remote)
        remoteConfigImpl = manager
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch { manager.setUpRemoteConfig(null) }
    }

    fun getString(key: String): String? = FirebaseRemoteConfig.getInstance().getString(key)

    fun getInterInterval(): Long = FirebaseRemoteConfig.getInstance().getLong("inter_inter")

    /**
     * Null when the value is empty or is no JSON of [type].
     */
    fun <T> getObject(type: Class<T>, key: String): T? = runCatching { Gson().fromJson(getString(key), type) }.getOrNull()
}
