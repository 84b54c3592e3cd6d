// Stand-in for the ads library's native-ad view binder until that library joins the build (branch libs): no ad loads, so it binds nothing.
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdViewBinder {
    fun bind(nativeAd: NativeAd, adView: NativeAdView, textColor: Int) {
    }
}
