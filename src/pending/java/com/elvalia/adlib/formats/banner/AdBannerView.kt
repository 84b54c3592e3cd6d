/*
 * Hosts an adaptive banner ad inside a frame layout and tears it down again when asked or when a
 * pro-state flow emits true. Construction resolves a banner controller and mode, inflates the base
 * layout and, only when banners are on and the user is not ad-free, computes the ad size, starts
 * watching pro state and loads the first ad. Each load destroys the previous AdView first, so the
 * view holds at most one. release undoes all of this: pending handler work, the collector, the ad
 * and the layout listener.
 */
package com.elvalia.adlib.formats.banner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.h_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.sessions.u_2
import com.elvalia.adlib.AdLibHolder
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.R
import com.elvalia.adlib.formats.banner.controller.BannerController
import com.elvalia.adlib.model.AdBannerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prostate.ProState
import screen.ScreenUtils
import viewutil.ViewCleaner

/**
 * A view that loads an adaptive banner ad unless banners are turned off
 * or the user is ad-free, and releases itself once the app becomes pro.
 */
class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null whenever no ad is attached, either before the first load or after destroyAd.
     */
    private var adView: AdView? = null
    private val appContext = context.applicationContext

    private val controller: BannerController

    private val handler = Handler()
    private var layoutListener: GlobalLayoutListener? = null

    /**
     * The no-op listeners are swapped in before destroy so a discarded AdView stops calling back
     * into this view.
     */
    private val emptyAdListener: EmptyAdListener by lazy { EmptyAdListener() }

    private val adListener: BannerAdListener by lazy { BannerAdListener(this) }
    private val emptyPaidEventListener: OnPaidEventListener by lazy { EmptyPaidEventListener() }
    private val paidEventListener: OnPaidEventListener by lazy { ClickListener(this) }

    private lateinit var adSize: AdSize
    private var adRefresher: h_2? = null
    private var collectJob: Job? = null

    /**
     * Listeners are detached before destroy(), and the field is cleared so later calls become
     * no-ops.
     */
    fun destroyAd() {
        adView?.removeAllViews()
        adView?.adListener = emptyAdListener
        adView?.onPaidEventListener = emptyPaidEventListener
        adView?.destroy()
        adView = null
    }

    /**
     * Needs adSize, which init assigns only when banners are enabled and the user is not ad-free;
     * otherwise reading it throws. A blank ad unit string returns after the old ad is destroyed,
     * leaving no ad.
     */
    fun loadBannerAd() {
        destroyAd()

        val adUnitId = appContext.getString(controller.getAdUnitResId())
        if (adUnitId.isEmpty()) {
            return
        }

        adView = AdView(appContext).also {
            it.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            it.adSize = adSize
            it.adListener = adListener
            it.onPaidEventListener = paidEventListener
            it.adUnitId = adUnitId
        }

        // This also drops the children inflated in init, so the new AdView becomes the only child.
        removeAllViews()

        addView(adView)

        adView?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Releases resources.
     **/
    fun release() {
        // Pending callbacks and the pro-state collector are stopped first, so neither can act on
        // the view after teardown.
        handler.removeCallbacksAndMessages(null)

        collectJob?.cancel()

        destroyAd()
        removeAllViews()

        ViewCleaner.clear(this)

        layoutListener?.let {
            viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
    }

    /**
     * Runs after the property initializers above, so the lazy listeners and handler already exist
     * here.
     */
    init {
        @Suppress("UNNECESSARY_SAFE_CALL")
        this.controller = AdLibHolder.controller?.createBannerController()
            ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")

        @Suppress("UNNECESSARY_SAFE_CALL")
        val mode: AdBannerMode =
            AdLibHolder.controller?.getBannerMode()
                ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")

        View.inflate(context, R.layout.adlib_layout_ad_banner, this)

        // When banners are off or the user is ad-free, only the layout is inflated and adSize
        // stays unset.
        if (mode != AdBannerMode.OFF) {
            if (!AdManager.isAdFree(appContext)) {
                layoutListener = GlobalLayoutListener(this)

                collectJob?.cancel()
                // The scope is not tied to the view, so release must cancel this job.
                // collectLatest cancels work for an older value when a new one arrives.
                collectJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    if (u_2.a == null) {
                        u_2.a = ProState(appContext)
                    }

                    // Release the banner as soon as the app turns pro
                    u_2.a!!.proStateFlow.collectLatest {
                        if (it == true) {
                            // release touches views, so it is switched onto the main thread.
                            withContext(Dispatchers.Main) {
                                release()
                            }
                        }
                    }
                }

                // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp as the adaptive
                // width.
                val adWidth =
                    (ScreenUtils.getScreenWidth(context) / ScreenUtils.getScreenDensity(context)).toInt()
                adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidth)

                // Registered only after adSize is set; release removes this same instance.
                viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

                //Load banner ad right away
                loadBannerAd()

                adRefresher = h_2(this, 1)
            }
        }
    }
}
