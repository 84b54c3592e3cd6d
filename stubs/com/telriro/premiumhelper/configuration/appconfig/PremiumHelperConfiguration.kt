// Stand-in for the premium-helper library's configuration (not served by any registry): it keeps
// what the app configures, under the field names the app sets.
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import android.os.Bundle
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.rate.RateDialogConfiguration

class PremiumHelperConfiguration(
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>?,
    val pushMessageListener: Any?,
    val rateDialogConfiguration: RateDialogConfiguration?,
    val startLikeProActivityLayout: IntArray,
    val startLikeProActivityLayoutAlt: IntArray?,
    val relaunchActivityLayoutAlt: IntArray?,
    val relaunchPremiumActivityLayout: IntArray,
    val relaunchOneTimeActivityLayout: IntArray,
    val isDebugMode: Boolean,
    val adManagerTestAds: Boolean,
    val useTestLayouts: Boolean,
    val rateBarDialogStyle: RateDialogConfiguration.RateBarDialogStyle?,
    val adManagerTestBundle: Bundle,
    val configMap: Map<String, String>
) {
    class Builder(val flags: Int) {
        @JvmField val b = HashMap<String, String>()
        @JvmField var c: RateDialogConfiguration? = null
        @JvmField var d = IntArray(0)
        @JvmField var g = IntArray(0)
        @JvmField var h = IntArray(0)
        @JvmField var i: Class<out Activity>? = null
        @JvmField var k = false
        @JvmField var l = false
        @JvmField var m: RateDialogConfiguration.RateBarDialogStyle? = null
        @JvmField val n = Bundle()

        /** Stores a typed value under the parameter's key. */
        fun a(param: Configuration.Param, value: Any) {
            b[param.a] = value.toString()
        }
    }
}
