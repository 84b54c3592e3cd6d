/*
 * When a consent form fails to load, it logs the message, records it as the status's error, hands
 * the status to the manager, finishes it and clears its in-progress flag. invoke instead forwards
 * both fields and the argument to a_2.R.
 */
package com.applovin.exoplayer2.a

import consent.ConsentManager

import consentform.ConsentFormError
import consentform.ConsentFormLoadFailureListener

import logging.Logger

class p_2(
    @JvmField val c: Any,
    @JvmField val d: Any
) : com.applovin.exoplayer2.l.p_2.a_2, ConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(error: ConsentFormError) {
        val consentStatus = this.c as ConsentManager.ConsentStatus
        val manager = this.d as ConsentManager
        Logger.tag("b0").log(error.message)
        consentStatus.error = ConsentManager.ConsentError(error.message, error)
        manager.updateStatus(consentStatus)
        manager.finish()
        manager.inProgress = false
    }

    override fun invoke(o: Any?) {
        a_2.R(c as b_2.a_2, d as com.applovin.exoplayer2.c.e_2, o as b_2)
    }
}
