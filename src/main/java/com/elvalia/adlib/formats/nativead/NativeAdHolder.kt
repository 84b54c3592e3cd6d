/*
 * Holds either a loaded native ad or the absence of one.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

sealed class NativeAdHolder {
    class Available(val ad: NativeAd) : NativeAdHolder()
    object NotLoaded : NativeAdHolder()
}
