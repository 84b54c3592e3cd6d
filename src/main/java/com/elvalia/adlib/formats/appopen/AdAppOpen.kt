/*
 * Loads one app-open ad and shows it, publishing its progress as two state flows. A load moves the
 * load state from NotLoaded to Loading, then to Loaded on success or back to NotLoaded on failure.
 * show displays only an ad that is Loaded, and otherwise starts a load for next time. The show
 * state starts as null and this class sets only Showing; the full-screen callback is given this
 * object and the scope.
 */
package com.elvalia.adlib.formats.appopen

import android.app.Activity
import android.app.Application
import android.content.Context
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

enum class AppOpenShowState { Showing, Dismissed, FailedToShow }

enum class AppOpenLoadState { NotLoaded, Loading, Loaded }

class AdAppOpen(
    application: Application,
    private val adConfig: AdConfig,
    private val coroutineScope: CoroutineScope
) {
    val context: Context = application
    val showState = MutableStateFlow<AppOpenShowState?>(null)
    val loadState = MutableStateFlow(AppOpenLoadState.NotLoaded)

    private var appOpenAd: AppOpenAd? = null

    fun loadAd(context: Context) {
        // The NotLoaded check turns repeated calls into no-ops while a load is running or an ad is
        // ready, so at most one request is in flight. A mode equal to OFF's value stops all
        // loading.
        if (adConfig.appOpenMode() == AdAppOpenMode.OFF.value || loadState.value != AppOpenLoadState.NotLoaded) return

        loadState.value = AppOpenLoadState.Loading
        AppOpenAd.load(
            context,
            context.getString(R.string.bidding_app_open),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadState.value = AppOpenLoadState.Loaded
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    println("AdManager - AdAppOpen : onAdFailedToLoad ${adError.message}")
                    // Going back to NotLoaded lets the next show or loadAd call try again. No
                    // retry is scheduled here.
                    loadState.value = AppOpenLoadState.NotLoaded
                }
            }
        )
    }

    /**
     * Shows the loaded ad over [activity]; with none loaded, asks for one for the next time.
     */
    fun show(activity: Activity) {
        val ad = appOpenAd
        if (ad == null || loadState.value != AppOpenLoadState.Loaded) {
            // The load goes through the application context, so the pending request does not hold
            // on to the activity.
            loadAd(activity.applicationContext)
            return
        }
        ad.fullScreenContentCallback = AdAppOpenFullScreenContentCallback(this, coroutineScope)
        showState.value = AppOpenShowState.Showing
        // The time is recorded before show() is called, so it is stored even if showing then
        // fails.
        AdManager.lastAppOpenShownTime = System.currentTimeMillis()
        ad.show(activity)
    }
}
