// Stand-in for the mobile-ads SDK's native ads (play-services-ads, not served): none is ever made, see MobileAds.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract val responseInfo: ResponseInfo?
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(nativeAd: NativeAd) }
}

class NativeAdOptions private constructor() {
    class Builder {
        /**
         * These setters ignore their argument; the SDK's builder keeps each option for the
         * request.
         */
        fun setMediaAspectRatio(mediaAspectRatio: Int) = this
        fun setAdChoicesPlacement(adChoicesPlacement: Int) = this
        fun build() = NativeAdOptions()
    }

    companion object {
        const val NATIVE_MEDIA_ASPECT_RATIO_ANY = 1
        const val ADCHOICES_TOP_RIGHT = 1
    }
}
