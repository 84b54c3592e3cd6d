// Stand-in for Google Mobile Ads' NativeAd (not served): no ad ever loads, so none exists.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
