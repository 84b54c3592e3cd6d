/*
 * Handles a real-time Remote Config update. It sets the manager's status to PROCESSING, activates
 * the fetched values with a ConfigCompleteListener on the manager, and then removes the
 * registration held in a shared Ref so that no further updates arrive. Errors go only to the
 * optional callback and leave the status unchanged.
 */
package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlin.jvm.internal.Ref

/**
 * Remote config update listener.
 */
internal class RemoteConfigUpdateListener(
    private val manager: RemoteConfigManagerImpl,
    private val remoteConfig: FirebaseRemoteConfig,
    private val registration: Ref.ObjectRef<ConfigUpdateListenerRegistration>,
    private val errorCallback: ErrorCallback?
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        manager.status.value = SyncStatus.PROCESSING
        remoteConfig.activate().addOnCompleteListener(
            ConfigCompleteListener(
                manager
            )
        )
        // The registration is removed right after activation starts, not after it completes. The
        // ?. skips removal when the Ref holds nothing.
        registration.element?.remove()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        errorCallback?.onError(error)
    }
}
