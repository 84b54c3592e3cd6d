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
        remoteConfig.e(remoteConfigDefaults.defaults)
        remoteConfig.b().addOnCompleteListener(ConfigFetchListener(this))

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
                val holder = remoteConfig.j
                // Adding the listener and storing its registration happen under one lock on the
                // holder.
                synchronized(holder) {
                    holder.a.add(listener)
                    holder.a()
                    registration.element = holder.a_2(listener)
                }
            }
        }
    } catch (t: Throwable) {
        status.value = SyncStatus.FIREBASE_NOT_SUPPORTED
        errorCallback?.onError(t)
    }
}
