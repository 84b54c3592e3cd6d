// Stand-in for the ads library's AdManager until that library joins the build (branch libs): its native ad never loads.
package com.elvalia.adlib

import com.elvalia.adlib.formats.nativead.NativeAdHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object AdManager {
    val adProvider: AdProvider? = AdProvider()

    class AdProvider {
        val nativeAd: Flow<NativeAdHolder> = flowOf(NativeAdHolder.NotLoaded)
    }
}
