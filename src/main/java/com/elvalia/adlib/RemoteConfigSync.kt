/*
 * Suspends while collecting remote-config sync status and acts only on COMPLETED. At that point it
 * stores the raw ad config string and the interstitial interval in default shared preferences. It
 * then parses the config into AdConfig and passes it to onComplete. RemoteConfig must be
 * initialized first, or the call throws.
 */
package com.elvalia.adlib

import android.content.Context
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.elvalia.adlib.model.AdConfig
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.flow.collectLatest

suspend fun syncRemoteConfig(
    context: Context,
    onComplete: (AdConfig) -> Unit
) {

    // error() throws IllegalStateException when remoteConfigImpl is null.
    val remoteConfigLocal = RemoteConfig.remoteConfigImpl
        ?: error(
            "Did you forgot to add " + "RemoteConfig.initialize() in your Application onCreate()."
        )

    remoteConfigLocal.syncStatusFlow().collectLatest {
        when (it) {
            SyncStatus.COMPLETED -> {
                val stringFromRemote = RemoteConfig.getString("ad_config_v6")

                /* Update local */
                if (stringFromRemote.isNullOrBlank().not()) {
                    // Runs only when the fetched value is neither null nor blank, so a previously
                    // stored config is kept.
                    PreferenceManager.getDefaultSharedPreferences(context).edit {
                        putString("ad_config_v6", stringFromRemote)
                    }
                }

                val interInterval = RemoteConfig.getInterInterval()

                // Unlike the config string, the interval is written after every completed sync.
                PreferenceManager.getDefaultSharedPreferences(context).edit {
                    putLong("inter_inter", interInterval)
                }

                val adConfig = RemoteConfig.getObject(AdConfig::class.java, "ad_config_v6")

                // When parsing yields null, onComplete is not called.
                if (adConfig != null) {
                    onComplete.invoke(adConfig)
                }
            }
            SyncStatus.ERROR, SyncStatus.FIREBASE_NOT_SUPPORTED -> {

            }
            SyncStatus.PROCESSING -> {

            }
        }
    }
}
