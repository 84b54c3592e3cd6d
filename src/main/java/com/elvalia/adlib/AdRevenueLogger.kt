/*
 * Prints each ad's revenue to standard output and does not use the context. valueMicros is in
 * millionths of the currency, so 1500 means 0.0015.
 */
package com.elvalia.adlib

import android.content.Context
import com.google.android.gms.ads.AdValue

object AdRevenueLogger {
    fun logAdRevenue(context: Context, format: String, adUnitId: String, adapter: String?, adValue: AdValue) {
        println("AdManager - AdRevenue : $format $adUnitId $adapter ${adValue.valueMicros} ${adValue.currencyCode}")
    }
}
