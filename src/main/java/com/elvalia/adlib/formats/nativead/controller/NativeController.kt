package com.elvalia.adlib.formats.nativead.controller

import android.content.Context
import com.elvalia.adlib.R

interface NativeController {
    /** The string resource of the ad unit to load next; null when there is none. */
    val adUnitResId: Int?

    fun resolveFailureState(): FailureState

    fun onAdLoaded()

    enum class FailureState { NOT_LOAD, LOAD_IMMEDIATE, LOAD_WITH_DELAY }
}

/**
 * Bidding: one unit; a failed load waits for the next preload.
 */
class DefaultNativeController : NativeController {
    override val adUnitResId: Int? = R.string.bidding_native

    override fun resolveFailureState() = NativeController.FailureState.NOT_LOAD

    override fun onAdLoaded() {}
}

/**
 * Waterfall: a failed load moves on to the next unit at once; after the last one it starts over
 * with the next preload.
 */
class WaterfallNativeController(context: Context) : NativeController {
    private val adUnitResIds = context.adUnitResIds(R.array.waterfall_native)
    private var index = 0

    override val adUnitResId: Int? get() = adUnitResIds.getOrNull(index)

    override fun resolveFailureState(): NativeController.FailureState {
        index++
        if (index < adUnitResIds.size) return NativeController.FailureState.LOAD_IMMEDIATE
        index = 0
        return NativeController.FailureState.NOT_LOAD
    }

    override fun onAdLoaded() {
        index = 0
    }
}

/** The string resources listed in an array resource of ad units. */
internal fun Context.adUnitResIds(arrayResId: Int): List<Int> {
    val array = resources.obtainTypedArray(arrayResId)
    return List(array.length()) { array.getResourceId(it, 0) }.also { array.recycle() }
}
