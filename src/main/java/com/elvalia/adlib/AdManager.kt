package com.elvalia.adlib

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.telriro.premiumhelper.PremiumHelper

/**
 * Entry point of the library: App.onCreate calls [initialize] with the app's ad modes.
 */
object AdManager {

    /** Set before a system dialog opens, so that closing it shows no app-open ad. */
    var systemDialogAppeared = false
    var isUserTakingAction = false
    var lastActionTimestamp = 0L
    var lastAppOpenShownTime = 0L

    fun initialize(
        application: Application,
        appOpenMode: AdAppOpenMode,
        interstitialMode: AdInterstitialMode,
        rewardedMode: AdRewardedInterstitialMode,
        nativeMode: AdNativeMode,
        bannerMode: AdBannerMode
    ) {
        AdControllerProvider.instance =
            AdControllerImpl(application, appOpenMode, interstitialMode, rewardedMode, nativeMode, bannerMode)
    }

    /** A premium user sees no ads. */
    fun isAdDisabled(context: Context) = PremiumHelper.getInstance().isPremium.value

    /** The full-screen ad interval that the remote config gave ("inter_inter", see syncRemoteConfig). */
    fun appOpenIntervalSeconds(context: Context) =
        PreferenceManager.getDefaultSharedPreferences(context).getLong("inter_inter", 0L)
}
