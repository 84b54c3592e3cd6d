/*
 * Loads the ad shown on exit and inserts it into the activity. A medium-rectangle banner is sized
 * to the screen width. A native ad comes either from AppLovin or from an inflated native layout.
 * Each result is wrapped in ExitViewContainer, whose native flag decides the ad type downstream.
 * addExitView places the view into the close container and hides the progress view. Load failures
 * are logged or swallowed and become null, so callers never see an exception. isExitShown and
 * exitViewContainer are mutable state shared with the listeners.
 */
package app.minenor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.AdManager
import banner.BannerSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.util.x_2
import com.telriro.premiumhelper.util.y_2
import config.PremiumConfigKeys
import logging.TaggedLogger
import nativeads.NativeAdBinder
import qr.code.scanner.barcode.reader.R
import y4.u_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MineNor(val adManager: AdManager, val application: Application) {
    /**
     * exitView may be null when loading failed.
     */
    data class ExitViewContainer(val exitView: View?, val isNative: Boolean)

    val log by TaggedLogger("PremiumHelper")

    var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * ExitAdClickListener sets this to false when the exit ad is dismissed.
     */
    var isExitShown = false
    var exitViewContainer: ExitViewContainer? = null

    companion object {
        suspend fun loadBannerView(mineNor: MineNor, activity: Activity): ExitViewContainer? {
            // Returns null when banner ads are disabled.
            if (!mineNor.adManager.isAdEnabled(AdManager.AdType.BANNER, true)) return null
            val displayMetrics = DisplayMetrics().also {
                activity.windowManager.defaultDisplay.getMetrics(it)
            }
            // The width is converted to dp before u_2.d is applied. For example, 1080 px at
            // density 2.75 gives 392.7.
            val width = u_2.d(displayMetrics.widthPixels / displayMetrics.density)
            val adSize = BannerSize.AdSize(width, 250)
            val adResult = try {
                mineNor.adManager.bannerLoader.loadBanner(adSize, false, true)
            } catch (e: Exception) {
                null
            }
            // The result is never null past the check, even if the view is null, so callers must
            // test exitView.
            return ExitViewContainer(adResult?.view, false)

        }

        fun addExitView(activity: Activity, container: ExitViewContainer) {
            // If the layout lacks the container, nothing happens and the progress view stays
            // visible.
            val adContainer = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container) ?: return
            // Adding a view that already has a parent would throw IllegalStateException.
            if (container.exitView?.parent == null) {
                adContainer.addView(container.exitView)
            }
            // The progress view is hidden even when the view was not re-added.
            activity.findViewById<View>(R.id.ph_ad_close_progress).visibility = View.GONE
        }

        fun isExitAdEnabled(): Boolean {
            // A null or false config value counts as disabled.
            return !PremiumHelper.getInstance().g() && PremiumHelper.getInstance().i.h(
                PremiumConfigKeys.EXIT_AD_ENABLED) == true
        }
    }

    suspend fun loadNativeExitView(activity: Activity, container: ViewGroup, isNative: Boolean): ExitViewContainer? {
        return try {
            if (!adManager.isAdEnabled(AdManager.AdType.NATIVE, true)) return null
            if (adManager.adProvider == PremiumConfigKeys.AdsProvider.APPLOVIN) {
                ExitViewContainer(loadAppLovinBanner(activity), true)
            } else {
                // A failed cast is caught below and yields null.
                val nativeAdResult = adManager.loadNativeAd(null, true) as x_2

                // Only x_2.c_2 produces a view; every other result is logged and yields null.
                if (nativeAdResult is x_2.c_2) {
                    val nativeAdView = (LayoutInflater.from(activity)
                        .inflate(R.layout.ph_exit_native_ad_layout, container, false) as NativeAdView).also {
                        NativeAdBinder.bind(nativeAdResult.b as NativeAd, it)
                    }

                    ExitViewContainer(nativeAdView, true)
                } else {
                    log.c("Failed to get native ad for ExitAd view. Error: ${y_2.a(nativeAdResult)}")
                    null
                }
            }
        } catch (e: Exception) {
            log.c("Failed to get native ad for ExitAd view. Error: ${e.message}")
            null
        }
    }
    suspend fun loadAppLovinBanner(context: Context): View? {
        try {
            // The suspension ends only when loadAppLovinBannerAsync resumes the continuation it
            // receives, or when the coroutine is cancelled.
            return suspendCancellableCoroutine { continuation ->
                GlobalScope.launch {
                    loadAppLovinBannerAsync(continuation, context, this@MineNor ).invoke()
                }
            }
        } catch (e: Exception) {
            // Failures, including cancellation, are logged and return null.
            log.d(e)
        }
       return null
    }
}
