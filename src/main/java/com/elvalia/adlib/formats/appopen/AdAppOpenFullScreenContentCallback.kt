/*
 * Handles full-screen events of an app-open ad by updating AdAppOpen's show and load states and
 * AdManager.lastActionTimestamp. After a dismissal the ad is marked not loaded, and a reload is
 * scheduled in the given scope. A failure to show is reported, and the load state is left
 * unchanged.
 */
package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.elvalia.adlib.AdManager
import errorreporter.LyrebirdErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdAppOpenFullScreenContentCallback(
    private val appOpen: AdAppOpen,
    private val coroutineScope: CoroutineScope
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        println("AdManager - AdAppOpen : onAdDismissedFullScreenContent")

        AdManager.lastActionTimestamp = System.currentTimeMillis()

        appOpen.showState.value = AppOpenShowState.Dismissed
        appOpen.loadState.value = AppOpenLoadState.NotLoaded

        coroutineScope.launch {
            // 30 * 1000 ms is 30 seconds; cancelling coroutineScope during this wait skips the
            // reload.
            delay(30 * 1000)
            appOpen.loadAd(appOpen.context)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        appOpen.showState.value = AppOpenShowState.FailedToShow
        LyrebirdErrorReporter.report(Throwable("AdManager - AdAppOpen : ${adError.message}"))
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        println("AdManager - AdAppOpen : onAdShowedFullScreenContent")
        AdManager.lastActionTimestamp = System.currentTimeMillis()
    }
}
