/*
 * Opens the configured privacy policy URL when a preference is clicked, if c is an Activity, and
 * reports the click as handled. invoke instead forwards c and its argument to a_2.m. c must be a
 * Context for the click path but a b_2.a_2 for invoke, or the cast throws.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context

import androidx.preference.Preference

import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.PremiumHelperConfig
import com.telriro.premiumhelper.util.UrlUtils

import config.Configuration

class s0_2(
    @JvmField val c: Any
) : com.applovin.exoplayer2.l.p_2.a_2, Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context: Context = this.c as Context
        PremiumHelperConfig.utils()
        val activity: Activity? = context as? Activity
        if (activity != null) {
            val premiumHelper: PremiumHelper = PremiumHelper.Companion.getInstance()
            UrlUtils.openUrl(activity, premiumHelper.configuration.get(Configuration.PRIVACY_POLICY_URL))
        }
        return true
    }

    override fun invoke(o: Any?) {
        a_2.m(c as b_2.a_2, o as b_2)
    }
}
