/*
 * Builds a suspend lambda that loads the exit banner, attaches it on the main thread, and then
 * passes its ad type and "exit_ad" to PremiumHelper's j.g.
 */
package app.minenor

import android.app.Activity
import com.telriro.premiumhelper.PremiumHelper
import ads.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun loadAndShowBanner(mineNor: MineNor, activity: Activity) =
    suspend {
        val bannerView = MineNor.loadBannerView(mineNor, activity)
        // This covers both a null result and a container without a view. In either case nothing is
        // attached.
        if (bannerView?.exitView == null) return@suspend

        // View-hierarchy changes must run on the main thread.
        withContext(Dispatchers.Main) {
            MineNor.addExitView(activity, bannerView)
        }
        // loadBannerView always sets isNative to false, so this path picks BANNER_MEDIUM_RECT.
        val adType =
            if (bannerView.isNative) {
                AdManager.AdType.NATIVE
            } else {
                AdManager.AdType.BANNER_MEDIUM_RECT
            }
        PremiumHelper.getInstance().j.g(adType, "exit_ad")
    }
