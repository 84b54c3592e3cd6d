/*
 * Chooses the string resource naming the banner ad unit. The default controller uses the bidding
 * unit and the waterfall controller uses the first entry of its unit array.
 */
package com.elvalia.adlib.formats.banner.controller

import android.content.Context
import com.elvalia.adlib.R
import com.elvalia.adlib.formats.nativead.controller.adUnitResIds

interface BannerController {
    fun getAdUnitResId(): Int
}

class DefaultBannerController : BannerController {
    override fun getAdUnitResId() = R.string.bidding_banner
}

/**
 * The first unit of the banner waterfall.
 */
class WaterfallBannerController(context: Context) : BannerController {
    /**
     * The array is read once, at construction; first() throws if it is empty.
     */
    private val adUnitResId = context.adUnitResIds(R.array.waterfall_banner).first()

    override fun getAdUnitResId() = adUnitResId
}
