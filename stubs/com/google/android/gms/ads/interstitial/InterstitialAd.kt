// Stand-in for the mobile-ads SDK's interstitial ad (play-services-ads, not served): a load ends in its failure callback, see MobileAds.
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

abstract class InterstitialAd {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            MobileAds.fail(adUnitId, loadCallback::onAdFailedToLoad)
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
