/*
 * Loads one rewarded ad for the bidding unit and keeps it in rewardedAd, unless the config's
 * rewarded mode is "off". The load's result arrives in the callback. On success the held ad is
 * replaced. On failure the message is printed and any ad loaded earlier is left in place.
 */
package com.elvalia.adlib.formats.rewarded

import android.app.Application
import android.content.Context
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdManager(private val application: Application, private val adConfig: AdConfig) {

    private var rewardedAd: RewardedAd? = null

    fun loadAd(context: Context) {
        // The mode is read from adConfig on each call, so a later setRewardedMode takes effect at
        // the next load. Only the exact string "off" stops the load; "on" or any other string lets
        // it go ahead.
        if (adConfig.rewardedMode() == AdRewardedInterstitialMode.OFF.value) return

        RewardedAd.load(
            context,
            context.getString(R.string.bidding_rewarded),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // A second successful load replaces the first ad.
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    println("AdManager - Rewarded : onAdFailedToLoad ${adError.message}")
                }
            }
        )
    }
}
