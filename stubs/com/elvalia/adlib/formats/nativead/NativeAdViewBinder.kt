// Stand-in for the ads library's native-ad view binder: no native ad ever loads here (the mobile-ads SDK is a stand-in), so there is nothing to bind.
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdViewBinder {
    fun bind(nativeAd: NativeAd, adView: NativeAdView, textColor: Int) {
    }
}
