// Stand-in for Google's mobile-ads SDK (play-services-ads, not served): no ad ever loads; each load ends in its failure callback.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

object MobileAds {

    /** The ad unit ids that loads were asked for, in order. */
    val adRequests = CopyOnWriteArrayList<String>()

    fun initialize(context: Context) {}

    /** Records the request and answers on the main thread with the failure, as the SDK answers a load. */
    internal fun fail(adUnitId: String, onFailed: (LoadAdError) -> Unit) {
        adRequests += adUnitId
        Handler(Looper.getMainLooper()).post { onFailed(LoadAdError(3, "No ad: ads never load in this build")) }
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdValue private constructor(val valueMicros: Long, val currencyCode: String)

fun interface OnPaidEventListener { fun onPaidEvent(adValue: AdValue) }

class ResponseInfo private constructor(val mediationAdapterClassName: String?)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

class AdLoader private constructor(private val adUnitId: String, private val listener: AdListener?) {

    fun loadAd(request: AdRequest) = MobileAds.fail(adUnitId) { listener?.onAdFailedToLoad(it) }

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: AdListener? = null

        fun forNativeAd(onNativeAdLoaded: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun withNativeAdOptions(options: com.google.android.gms.ads.nativead.NativeAdOptions) = this

        fun build() = AdLoader(adUnitId, listener)
    }
}
