/*
 * The ad library's contract: it builds banner controllers, starts mobile ads, streams native ads
 * as holders, reports the banner mode and is told of app launches.
 */
package com.elvalia.adlib

import com.elvalia.adlib.formats.banner.controller.BannerController
import com.elvalia.adlib.formats.nativead.NativeAdHolder
import com.elvalia.adlib.model.AdBannerMode
import kotlinx.coroutines.flow.Flow

interface AdController {
    fun createBannerController(): BannerController
    fun initMobileAds()
    fun getNativeAd(): Flow<NativeAdHolder>
    fun getBannerMode(): AdBannerMode
    fun onAppLaunched()
}
