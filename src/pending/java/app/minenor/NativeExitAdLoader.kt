/*
 * Loads a native exit ad through the MineNor ad manager and hands the outcome to a suspended
 * caller through a cancellable continuation. On failure it logs the error and resumes with null.
 * On success it builds a MaxNativeAdView from the exit-ad layout, renders the loaded ad into it
 * and resumes with that view. Both paths resume only while the continuation is still active, so a
 * cancelled caller is left alone.
 */
package app.minenor

import android.content.Context
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.telriro.premiumhelper.util.ErrorUtils
import com.telriro.premiumhelper.util.LoadResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.code.scanner.barcode.reader.R
import kotlin.coroutines.resume

@Suppress("DEPRECATION")
class NativeExitAdLoader(
    private val mineNor: MineNor,
    private val continuation: CancellableContinuation<View?>,
    private val context: Context
) {
    suspend fun load() {
        when (val result = mineNor.adManager.loadNativeAd(null, true)) {
            // Any result other than Success, whatever its error, is treated as a failed load.
            !is LoadResult.Success -> {
                mineNor.log.c("AppLovin exit ad failed to load. Error: ${ErrorUtils.getError(result)}")
                if (continuation.isActive) continuation.resume(null)
            }
            is LoadResult.Success -> if (continuation.isActive) {
                // The view is built on the main thread, where Android views are created. The
                // binder maps each layout id to the ad's title, body, advertiser, icon, media,
                // options and call-to-action slots.
                val nativeView = withContext(Dispatchers.Main) {
                    val binder = MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build()
                    MaxNativeAdView(binder, context)
                }
                val data = result.data
                val renderer = data.renderer
                val nativeAd = data.content
                // The renderer that came with the loaded ad fills the bound view with that ad's
                // content before the view is handed back.
                renderer.render(nativeView, nativeAd)
                continuation.resume(nativeView)
            }
        }
    }
}
