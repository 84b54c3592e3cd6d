package com.elvalia.remoteconfiglib

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RemoteConfigManagerImpl internal constructor(
    internal val remoteConfigDefaults: RemoteConfigDefaults,
    internal val configSource: ConfigSource
) {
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
