package display

import android.content.Context

object DisplayMetricsUtils {
    /** The screen's width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Pixels per density-independent pixel. */
    fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density
}
