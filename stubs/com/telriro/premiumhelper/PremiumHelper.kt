// Stand-in for the premium-helper library's PremiumHelper (not served by any registry): it holds
// the configuration the app gives it and always answers "not premium"; only a test may set it.
package com.telriro.premiumhelper

import android.app.Application
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

class PremiumHelper(val application: Application, val configuration: PremiumHelperConfiguration) {

    /** No purchase can be made here: only a test's own call sets this. */
    val isPremium = MutableStateFlow(false)

    /** Set before the app is left for a moment, so the return is not treated as an app start. */
    var isNextAppStartIgnored = false
        private set

    /** The library's own analytics: it records the events it is sent and sends nothing. */
    val analytics = Analytics()

    fun hasActivePurchase(): Boolean = isPremium.value

    fun ignoreNextAppStart() {
        isNextAppStartIgnored = true
    }

    class Analytics {
        val sentEvents = mutableListOf<String>()

        fun sendEvent(name: String) {
            sentEvents += name
        }
    }

    companion object {
        /** The lock for creating the single instance. */
        @JvmField
        val C = Any()

        @JvmField
        @Volatile
        var E: PremiumHelper? = null

        /** Runs once the instance is stored; the stand-in has nothing to start. */
        @JvmStatic
        fun e(instance: PremiumHelper) = Unit

        @JvmStatic
        fun getInstance(): PremiumHelper = checkNotNull(E) { "PremiumHelper is not initialized" }
    }
}
