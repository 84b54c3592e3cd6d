/*
 * Names the string resource that holds the interstitial ad unit, one for bidding and one for the
 * waterfall.
 */
package com.elvalia.adlib.formats.inter.controller

import com.elvalia.adlib.R

interface InterstitialController {
    val adUnitResId: Int
}

class DefaultInterstitialController : InterstitialController {
    override val adUnitResId = R.string.bidding_interstitial
}

class WaterfallInterstitialController : InterstitialController {
    override val adUnitResId = R.string.waterfall_interstitial
}
