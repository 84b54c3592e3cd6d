/*
 * Sets up the app's ad formats and decides when each one loads and shows. The constructor's modes
 * seed one AdConfig, and that same AdConfig is handed to the interstitial, app-open, rewarded and
 * native managers, each of which is created lazily. A lifecycle callback registered in init may
 * show an app-open ad. initMobileAds starts the SDK unless ads are disabled and waits until the
 * load type is decided. It then picks waterfall or default controllers for the interstitial and
 * native managers, starts the app-open and delayed rewarded loads, and finally writes the synced
 * remote config into the AdConfig.
 */
package com.elvalia.adlib

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.elvalia.adlib.decider.remote.AdLoadType
import com.elvalia.adlib.decider.remote.AdLoadTypeDecider
import com.elvalia.adlib.formats.appopen.AdAppOpen
import com.elvalia.adlib.formats.banner.controller.BannerController
import com.elvalia.adlib.formats.banner.controller.DefaultBannerController
import com.elvalia.adlib.formats.banner.controller.WaterfallBannerController
import com.elvalia.adlib.formats.inter.InterstitialAdManager
import com.elvalia.adlib.formats.nativead.NativeAdHolder
import com.elvalia.adlib.formats.nativead.NativeAdPreLoader
import com.elvalia.adlib.formats.nativead.controller.DefaultNativeController
import com.elvalia.adlib.formats.nativead.controller.WaterfallNativeController
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.max
import com.elvalia.adlib.formats.inter.controller.DefaultInterstitialController
import com.elvalia.adlib.formats.inter.controller.WaterfallInterstitialController
import com.elvalia.adlib.formats.rewarded.RewardedAdManager

class AdControllerImpl(
    private val application: Application,
    appOpenMode: AdAppOpenMode,
    interstitialMode: AdInterstitialMode,
    rewardedInterOpenMode: AdRewardedInterstitialMode,
    nativeMode: AdNativeMode,
    bannerMode: AdBannerMode
) : AdController {

    /**
     * Coroutines launched here run on the main thread and all share this one Job.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val adLoadTypeDecider = AdLoadTypeDecider(application)

    /**
     * These values come from the constructor, and initMobileAds overwrites them once the remote
     * config sync calls back.
     */
    private val adConfig = AdConfig().apply {
        setInterstitialMode(interstitialMode.value)
        setRewardedMode(rewardedInterOpenMode.value)
        setAppOpenMode(appOpenMode.value)
        setNativeMode(nativeMode.value)
        setBannerMode(bannerMode.value)
    }

    /**
     * This is held as a Lazy rather than a delegate, so callers use .value, and the first such
     * access builds the manager.
     */
    private val adInterstitial = lazy {
        InterstitialAdManager(
            application,
            adConfig
        )
    }

    /**
     * As a delegate, this is created on first use, which is either initMobileAds or the first
     * lifecycle callback. It is the only manager that receives the scope at construction.
     */
    private val adAppOpen by lazy {
        AdAppOpen(
            application,
            adConfig,
            scope
        )
    }

    private val adRewarded = lazy {
        RewardedAdManager(
            application,
            adConfig
        )
    }

    private val nativeAdPreLoader = lazy {
        NativeAdPreLoader(
            application,
            adConfig
        )
    }

    /**
     * When a format is not OFF, a blank unit id resource makes check throw IllegalStateException,
     * so construction fails early instead of failing later at load time.
     */
    init {
        if (adConfig.appOpenMode() != AdAppOpenMode.OFF.value) {
            val appOpenUnitId = application.getString(R.string.bidding_app_open)
            check(appOpenUnitId.isNotBlank()) { "bidding_app_open string resource can not be empty" }
        }

        if (adConfig.rewardedMode() != AdRewardedInterstitialMode.OFF.value) {
            val rewardedUnitId = application.getString(R.string.bidding_rewarded)
            check(rewardedUnitId.isNotBlank()) { "bidding_rewarded string resource can not be empty" }
        }

        // When the system-dialog flag is set, one callback is skipped and the flag is cleared, so
        // the next callback goes through the checks again.
        AdlibProcessAndActivityLifecycle(application) { activity ->
            if (AdManager.systemDialogAppeared) {
                AdManager.systemDialogAppeared = false
                println("AdManager - AdController systemDialogAppeared")
                return@AdlibProcessAndActivityLifecycle
            }

            if (AdManager.isAdDisabled(application)) return@AdlibProcessAndActivityLifecycle

            val currentTime = System.currentTimeMillis()
            val appOpenIntervalSeconds = AdManager.appOpenIntervalSeconds(application)
            // An interval of 30 gives 30000 ms. An interval of 0 or below is raised to 1 by max,
            // giving 1000 ms.
            val timeInMillis =
                max(1L, appOpenIntervalSeconds) * 1000

            // The ad shows only if at least that many milliseconds have passed since
            // AdManager.lastAppOpenShownTime.
            if (currentTime - AdManager.lastAppOpenShownTime >= timeInMillis) {
                adAppOpen.show(activity)
            } else {
                println("AdManager - AdController too frequent ad")
            }
        }
    }

    override fun createBannerController(): BannerController {
        // This reads the flow's value at call time, so a call made while it is still NOT_DECIDED
        // gets the default controller.
        return when (adLoadTypeDecider.adLoadTypeFlow.value) {
            AdLoadType.WATERFALL -> WaterfallBannerController(application)
            else -> DefaultBannerController()
        }
    }

    override fun initMobileAds() {
        if (!AdManager.isAdDisabled(application.applicationContext)) {
            MobileAds.initialize(application)
        }

        // This suspends until the decider emits something other than NOT_DECIDED. Each controller
        // is assigned before loadAd or preloadAd, so the first load already uses it.
        scope.launch {
            val adLoadType = adLoadTypeDecider.adLoadTypeFlow
                .filter { loadType ->
                    loadType != AdLoadType.NOT_DECIDED
                }
                .first()

            adInterstitial.value.apply {
                controller =
                    when (adLoadType) {
                        AdLoadType.WATERFALL -> WaterfallInterstitialController()
                        else -> DefaultInterstitialController()
                    }
                loadAd(application)
            }

            nativeAdPreLoader.value.apply {
                controller =
                    when (adLoadType) {
                        AdLoadType.WATERFALL -> WaterfallNativeController(application)
                        else -> DefaultNativeController()
                    }
                preloadAd()
            }
        }

        // The app-open load does not wait for the load-type decision.
        adAppOpen.loadAd(application)

        scope.launch {
            // The rewarded load starts 7.5 seconds after this call.
            delay(7500)
            adRewarded.value.loadAd(application)
        }

        scope.launch {
            // The callback copies the remote interval and all five modes into adConfig, replacing
            // the modes given to the constructor.
            syncRemoteConfig(application) {
                adConfig.apply {
                    adIntervalSeconds = it.adIntervalSeconds
                }
                adInterstitial.value.attachScope(scope)

                adConfig.apply {
                    setAppOpenMode(it.appOpenMode())
                    setRewardedMode(it.rewardedMode())
                    setInterstitialMode(it.interstitialMode())
                    setNativeMode(it.nativeMode())
                    setBannerMode(it.bannerMode())
                }
            }
        }
    }

    /**
     * SplashActivity calls this on each fresh launch: the ads start with the app's first screen.
     */
    override fun onAppLaunched() = initMobileAds()

    override fun getNativeAd(): Flow<NativeAdHolder> {
        // If initMobileAds has not created the preloader yet, this creates it without a controller
        // being set.
        return nativeAdPreLoader.value.getNativeAd()
    }

    /**
     * first throws NoSuchElementException when no entry's value matches the stored mode.
     */
    override fun getBannerMode(): AdBannerMode {
        // The config stores the mode's value, so the mode is found by its value.
        return AdBannerMode.entries.first { it.value == adConfig.bannerMode() }
    }
}
