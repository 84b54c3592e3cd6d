/*
 * Sends the stored push token to the push token data source once for each new token.
 * PushTokenSyncer.apply reads the token, treating an empty one as none. It then asks the
 * acceptance policy whether sending is on and the token differs from the last one sent, and sends
 * the token together with the user id. Only on success is the token recorded in preferences, so a
 * failed send is tried again on the next call.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

internal class PushTokenConfig(val isEnabled: Boolean = true)

/**
 * What this device last sent.
 */
internal class PushTokenDeviceInfo(context: Context) {
    /**
     * Kept in its own private preferences file, so it survives restarts.
     */
    private val preferences = context.getSharedPreferences("eventbox_push_token", Context.MODE_PRIVATE)

    var lastSentToken: String?
        get() = preferences.getString("last_sent_token", null)
        set(value) = preferences.edit().putString("last_sent_token", value).apply()
}

/**
 * A token is sent when sending is on and the device has not sent that token yet.
 */
internal class PushTokenFireStoreSenderAcceptancePolicy(
    private val deviceInfo: PushTokenDeviceInfo,
    private val config: PushTokenConfig
) {
    /**
     * While nothing has been sent, lastSentToken is null and never equals a token, so the first
     * token is accepted.
     */
    fun accepts(pushToken: String) = config.isEnabled && pushToken != deviceInfo.lastSentToken
}

internal class PushTokenProvider(private val userDataSource: UserDataSource) {
    /** Null while the user data store has no token. */
    suspend fun provide(): String? = userDataSource.getPushToken().first().ifEmpty { null }
}

internal class PushTokenSyncer(
    private val pushTokenSenderAcceptancePolicy: PushTokenFireStoreSenderAcceptancePolicy,
    private val pushTokenDataSource: PushTokenFireStoreDataSource,
    private val pushTokenDeviceInfo: PushTokenDeviceInfo,
    private val userDataSource: UserDataSource,
    private val pushTokenProvider: PushTokenProvider
) {
    suspend fun apply() {
        val pushToken = pushTokenProvider.provide() ?: return
        if (!pushTokenSenderAcceptancePolicy.accepts(pushToken)) return
        val result = pushTokenDataSource.sendPushToken(userDataSource.getUserID().first(), pushToken)
        if (result is PushTokenResult.Success) pushTokenDeviceInfo.lastSentToken = pushToken
    }
}

internal sealed class PushTokenResult {
    class Success : PushTokenResult()
    class Failure(val throwable: Throwable) : PushTokenResult()
}
