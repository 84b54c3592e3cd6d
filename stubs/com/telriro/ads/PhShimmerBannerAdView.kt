// Stand-in for the premium-helper library's banner view: ads never load here, so it stays an empty place.
package com.telriro.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
