// Stand-in for the ads library's native-ad states until that library joins the build (branch libs).
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

sealed class NativeAdHolder {
    class Loaded(val nativeAd: NativeAd) : NativeAdHolder()
    object NotLoaded : NativeAdHolder()
}
