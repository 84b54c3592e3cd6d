package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Ref

/**
 * Any throwable during setup marks Firebase as unsupported and goes to the callback instead of
 * propagating.
 */
internal suspend fun RemoteConfigManagerImpl.setUpRemoteConfig(errorCallback: ErrorCallback?) {
    try {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(remoteConfigDefaults.defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener(ConfigCompleteListener(this))

        // Only remote sources get real-time updates; other sources skip this block.
        if (configSource is ConfigSource.Remote) {
            // The listener holds this ref because its registration exists only after the listener
            // is registered.
            val registration = Ref.ObjectRef<ConfigUpdateListenerRegistration>()

            RemoteConfigUpdateListener(
                manager = this,
                remoteConfig = remoteConfig,
                registration = registration,
                errorCallback = errorCallback
            ).also { listener ->
                // Registers the listener for real-time updates and keeps its registration.
                registration.element = remoteConfig.addOnConfigUpdateListener(listener)
            }
        }
    } catch (t: Throwable) {
        status.value = SyncStatus.FIREBASE_NOT_SUPPORTED
        errorCallback?.onError(t)
    }
}
