/*
 * Holds each ad format's mode as the string value of its AdModes enum, plus the interval between
 * ads in seconds. Every mode starts at "off" and the interval at 0 until the setters change them,
 * and the getters return the strings exactly as they were set.
 */
package com.elvalia.adlib.model

/**
 * The ad modes and interval; the remote config's "ad_config_v6" is this as JSON.
 */
class AdConfig {
    /**
     * The modes are kept as plain strings, so a setter accepts any text; a reader compares against
     * an enum's value, as RewardedAdManager does with "off".
     */
    private var interstitialMode = AdInterstitialMode.OFF.value
    private var rewardedMode = AdRewardedInterstitialMode.OFF.value
    private var appOpenMode = AdAppOpenMode.OFF.value
    private var nativeMode = AdNativeMode.OFF.value
    private var bannerMode = AdBannerMode.OFF.value
    var adIntervalSeconds = 0L

    fun setInterstitialMode(mode: String) { interstitialMode = mode }
    fun setRewardedMode(mode: String) { rewardedMode = mode }
    fun setAppOpenMode(mode: String) { appOpenMode = mode }
    fun setNativeMode(mode: String) { nativeMode = mode }
    fun setBannerMode(mode: String) { bannerMode = mode }

    fun interstitialMode() = interstitialMode
    fun rewardedMode() = rewardedMode
    fun appOpenMode() = appOpenMode
    fun nativeMode() = nativeMode
    fun bannerMode() = bannerMode
}
