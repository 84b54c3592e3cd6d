/*
 * Serves either as a preference-click handler that emails the support preference's two addresses,
 * or as a one-argument callback that forwards its fields to a_2.c. Each path casts the fields to
 * different types, so an instance works for only one of them.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context

import androidx.preference.Preference

import com.telriro.premiumhelper.PremiumHelperConfig
import com.telriro.premiumhelper.ui.preferences.common.PremiumSupportPreference
import com.telriro.premiumhelper.util.EmailUtils

class o0_2(
    @JvmField val d: Comparable<*>,
    @JvmField val c: Any
) : com.applovin.exoplayer2.l.p_2.a_2, Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context: Context = this.c as Context
        val supportPreference: PremiumSupportPreference = this.d as PremiumSupportPreference
        PremiumHelperConfig.utils()
        // A context that is not an Activity skips the email, but the click is still reported as
        // handled.
        val activity: Activity? = context as? Activity
        if (activity != null) {
            EmailUtils.sendEmail(activity, supportPreference.email, supportPreference.secondaryEmail)
        }
        return true
    }

    override fun invoke(o: Any?) {
        a_2.c(c as b_2.a_2, d as String, o as b_2)
    }
}
