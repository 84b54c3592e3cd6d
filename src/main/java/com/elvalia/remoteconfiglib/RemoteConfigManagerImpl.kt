/*
 * Runs the remote-config sync and exposes its progress as a state flow. setUpRemoteConfig sets the
 * defaults and starts fetchAndActivate, whose ConfigCompleteListener moves status from PROCESSING
 * to COMPLETED or ERROR; for a Remote source it also registers a real-time update listener. A
 * throw during that setup sets status to FIREBASE_NOT_SUPPORTED and is handed to the optional
 * error callback.
 */
package com.elvalia.remoteconfiglib

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RemoteConfigManagerImpl internal constructor(
    internal val remoteConfigDefaults: RemoteConfigDefaults,
    internal val configSource: ConfigSource
) {
    /**
     * Stays PROCESSING until the fetch completes or setup throws, so collectors can wait on it.
     */
    internal val status = MutableStateFlow(SyncStatus.PROCESSING)

    fun syncStatusFlow(): StateFlow<SyncStatus> = status
}

class RemoteConfigDefaults(val defaults: Map<String, Any>)

sealed class ConfigSource {
    /** Firebase, with real-time updates. */
    object Remote : ConfigSource()
}

enum class SyncStatus { PROCESSING, COMPLETED, ERROR, FIREBASE_NOT_SUPPORTED }

fun interface ErrorCallback {
    fun onError(throwable: Throwable)
}

/**
 * Ends a fetch or an activation: the values are ready, or the sync failed.
 */
internal class ConfigCompleteListener(private val manager: RemoteConfigManagerImpl) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        manager.status.value = if (task.isSuccessful) SyncStatus.COMPLETED else SyncStatus.ERROR
    }
}

internal suspend fun RemoteConfigManagerImpl.setUpRemoteConfig(errorCallback: ErrorCallback?) {
    try {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(remoteConfigDefaults.defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener(ConfigCompleteListener(this))

        if (configSource is ConfigSource.Remote) {
            // The listener is built with this holder while it is still empty; the registration is
            // stored only after addOnConfigUpdateListener returns, so the listener must read it
            // when needed rather than at construction.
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
        // Also replaces a COMPLETED or ERROR already set if the throw came after the fetch began.
        status.value = SyncStatus.FIREBASE_NOT_SUPPORTED
        errorCallback?.onError(t)
    }
}
