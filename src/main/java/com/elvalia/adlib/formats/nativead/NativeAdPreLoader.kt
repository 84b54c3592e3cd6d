/*
 * Preloads a native ad with the Google Mobile Ads loader and exposes it as a flow of holders
 * derived from one state flow. preloadAd publishes DisabledState when native mode is off, does
 * nothing until controller is assigned, then suspends a coroutine until the loader gives an ad or
 * a fallback state. It destroys the ad of the replaced state and publishes the result. The
 * controller decides whether a failure publishes a fallback, reloads at once or reloads after a
 * second. When the premium flow turns true the ad is destroyed, the state cleared and the scope
 * cancelled, which ends every later load.
 */
package com.elvalia.adlib.formats.nativead

import android.app.Application
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.elvalia.adlib.AdRevenueLogger
import com.elvalia.adlib.formats.nativead.controller.NativeController
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdNativeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.telriro.premiumhelper.PremiumHelper

class NativeAdPreLoader(private val appContext: Application, private val adConfig: AdConfig) {

    /**
     * SupervisorJob lets a cancelled load coroutine end without cancelling its siblings, and Main
     * keeps ad destruction and state writes on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The single source for getNativeAd; every load result and the premium clear go through this
     * value.
     */
    private val adState = MutableStateFlow<NativeAdUiState>(InitialState)

    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                val isAppPro = PremiumHelper.getInstance().isPremium
                // collectLatest drops work for a premium value that is superseded by a newer one.
                isAppPro.collectLatest { isPro ->
                    if (isPro == true) {
                        withContext(Dispatchers.Main) {
                            (adState.value.holder as? NativeAdHolder.Available)?.ad?.destroy()
                            adState.value = ClearedState
                        }
                        // Cancelling the scope also ends this collector, so going premium is
                        // handled once and this instance loads no more ads afterwards.
                        scope.cancel()
                    }
                }
            }
        }
    }

    /**
     * Fallback used when no new ad arrives: a resolvable current state is rebuilt as
     * PreloadedAdState from its json and attributes, and any other state becomes NoAdState.
     */
    private fun snapshotState(): NativeAdUiState = (adState.value as? ResolvableAdState)?.let {
        PreloadedAdState(it.json(), it.attributes())
    } ?: NoAdState

    /**
     * Must be assigned before preloadAd can load; until then preloadAd returns without changing
     * state unless native mode is off.
     */
    lateinit var controller: NativeController

    fun preloadAd() {
        if (adConfig.nativeMode() == AdNativeMode.OFF.value) {
            adState.value = DisabledState
            return
        }

        // Checked after the mode test, so off mode publishes DisabledState even without a
        // controller.
        if (!::controller.isInitialized) return

        with(scope) {
            launch {
                // False once the premium path has cancelled the scope.
                if (!isActive) return@launch

                // Suspends until one outcome arrives: a loaded ad, or the controller's fallback
                // state when no unit is set, the unit id is blank, or a failure resolves to
                // NOT_LOAD. The retry branches cancel it and start a fresh load through preloadAd.
                val loadedState: NativeAdUiState = suspendCancellableCoroutine { continuation ->
                    val adUnitRes = controller.adUnitResId ?: run {
                        // The isActive guard keeps a continuation from being resumed twice, which
                        // would throw.
                        if (continuation.isActive) continuation.resume(snapshotState()) {}
                        return@suspendCancellableCoroutine
                    }

                    // Resolves the controller's resource id to the unit id string used by the
                    // loader.
                    val adUnitId = appContext.getString(adUnitRes)

                    if (adUnitId.isBlank()) {
                        if (continuation.isActive) continuation.resume(snapshotState()) {}
                        return@suspendCancellableCoroutine
                    }

                    val adLoader = AdLoader.Builder(appContext, adUnitId)
                        .forNativeAd { nativeAd ->
                            // Report paid events for revenue tracking
                            nativeAd.setOnPaidEventListener { adValue ->
                                val responseInfo = nativeAd.responseInfo?.mediationAdapterClassName
                                // The adapter class name may be null when the response carries no
                                // mediation info.
                                AdRevenueLogger.logAdRevenue(
                                    appContext,
                                    "native_ad",
                                    adUnitId,
                                    responseInfo,
                                    adValue
                                )
                            }

                            // The continuation may already be cancelled, and then this ad is not
                            // published.
                            if (continuation.isActive) {
                                continuation.resume(LoadedAdState(nativeAd)) {}
                            }
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                super.onAdFailedToLoad(error)

                                // The controller chooses the outcome; only NOT_LOAD publishes a
                                // state from this load.
                                when (controller.resolveFailureState()) {
                                    NativeController.FailureState.NOT_LOAD -> {
                                        if (continuation.isActive) {
                                            continuation.resume(snapshotState()) {}
                                        }
                                    }
                                    NativeController.FailureState.LOAD_IMMEDIATE -> {
                                        // Cancelling resumes the waiting coroutine with a
                                        // CancellationException, so it skips the state update and
                                        // the old ad stays published until the new load finishes.
                                        continuation.cancel()
                                        // The reload runs in its own coroutine so it outlives the
                                        // load coroutine cancelled above.
                                        scope.launch {
                                            if (isActive) {
                                                preloadAd()
                                            }
                                        }
                                    }
                                    NativeController.FailureState.LOAD_WITH_DELAY -> {
                                        continuation.cancel()
                                        scope.launch {
                                            if (isActive) {
                                                // Waits 1000 ms before retrying.
                                                delay(1000L)
                                                preloadAd()
                                            }
                                        }
                                    }
                                }
                            }

                            // The next load swaps in a fresh ad and destroys the one shown here.
                            override fun onAdImpression() {
                                super.onAdImpression()

                                // Load the next ad a minute after an impression
                                scope.launch {
                                    if (isActive) {
                                        delay(60_000L)
                                        preloadAd()
                                    }
                                }
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                // Lets the controller track successful loads.
                                controller.onAdLoaded()
                            }
                        })
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .build()
                        )
                        .build()

                    // Sends a default request with no extra targeting.
                    adLoader.loadAd(AdRequest.Builder().build())
                }

                // The ad of the state being replaced is destroyed, whatever replaces it.
                if (loadedState !== adState.value) {
                    (adState.value.holder as? NativeAdHolder.Available)?.ad?.destroy()
                }
                // Collectors of getNativeAd receive the holder of this new state.
                adState.value = loadedState
            }
        }
    }

    /**
     * Each state change yields its holder, and a new collector first gets the current one.
     */
    fun getNativeAd(): Flow<NativeAdHolder> = adState.map {
        it.holder
    }
}
