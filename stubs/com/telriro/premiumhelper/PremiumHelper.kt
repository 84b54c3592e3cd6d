// Stand-in for the premium-helper library's PremiumHelper (com.telriro.premiumhelper, not served): "not premium" unless a test sets it.
package com.telriro.premiumhelper

import kotlinx.coroutines.flow.MutableStateFlow

class PremiumHelper private constructor() {

    /** No purchase can be made here: only a test's own call sets this. */
    val isPremium = MutableStateFlow(false)

    companion object {
        private val instance = PremiumHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
