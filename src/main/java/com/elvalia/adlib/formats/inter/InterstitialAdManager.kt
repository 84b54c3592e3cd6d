/*
 * Loads interstitial ads with the unit its controller names and keeps the latest loaded ad. Once
 * attachScope has run, a failed load is retried after a delay. controller must be set before
 * loadAd runs, or reading the lateinit property throws. Before a scope is attached, a failure is
 * only printed.
 */
package com.elvalia.adlib.formats.inter

import android.app.Application
import android.content.Context
import com.elvalia.adlib.formats.inter.controller.InterstitialController
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdManager(private val application: Application, private val adConfig: AdConfig) {

    lateinit var controller: InterstitialController

    private var scope: CoroutineScope? = null
    private var interstitialAd: InterstitialAd? = null

    /** The remote config has come: from now on a failed load is asked again after the ad interval. */
    fun attachScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun loadAd(context: Context) {
        // Each call starts a new request, and a later success replaces the stored ad.
        if (adConfig.interstitialMode() == AdInterstitialMode.OFF.value) return

        InterstitialAd.load(
            context,
            context.getString(controller.adUnitResId),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    println("AdManager - Interstitial : onAdFailedToLoad ${adError.message}")
                    scope?.launch {
                        // max keeps the wait at one second or more. An interval of 0 or below
                        // waits 1000 ms, and an interval of 30 waits 30000 ms.
                        delay(max(1L, adConfig.adIntervalSeconds) * 1000)
                        // The retry uses the same context. It repeats after each failure only
                        // while the mode is not OFF, because loadAd checks the mode again on every
                        // call.
                        loadAd(context)
                    }
                }
            }
        )
    }
}
