/*
 * Binds a RateNoRewardState onto a five-star layout with an emoji image, an info text and a
 * button. It follows the same flow as the reward rate binding: setRateState stores the state, sets
 * bit 1 and requests a rebind, and the constructor seeds bit 2 for the first pass. executeBindings
 * clears the flags under the lock and then writes all the views together. Every value shown is
 * chosen from clickIndex alone, where -1 means no star is picked.
 */
package com.elvalia.dialogslib.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.rate.noreward.RateNoRewardState

/**
 * Slot 0 is the root, slot 1 the emoji view, slot 2 the info text, slots 3 to 7 the stars and slot
 * 8 the button; slots 9 and 10 come from sViewIds and are not passed to the superclass.
 */
class DialogslibRateNoRewardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogslibRateNoRewardBinding(
    bindingComponent, root, bindings[8] as AppCompatButton,
    bindings[1] as AppCompatImageView, bindings[3] as AppCompatImageView,
    bindings[4] as AppCompatImageView, bindings[5] as AppCompatImageView,
    bindings[6] as AppCompatImageView, bindings[7] as AppCompatImageView,
    bindings[2] as AppCompatTextView
) {
    /**
     * Dirty bits: 1 for a new state and 2 for the initial pass; the value starts with all bits set
     * until init narrows it.
     */
    var pendingFlags: Long = -1L
    val rootLayout: FrameLayout

    // The views are looked up once and shared by the superclass call and the init block.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds))

    /**
     * Clears the view tags, links this binding to its root view and queues the first bind with bit
     * 2.
     */
    init {
        this.button.setTag(null)
        this.emojiView.setTag(null)
        this.infoText.setTag(null)
        rootLayout = bindings[0] as FrameLayout
        rootLayout.setTag(null)
        this.star1View.setTag(null)
        this.star2View.setTag(null)
        this.star3View.setTag(null)
        this.star4View.setTag(null)
        this.star5View.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            this.pendingFlags = 2L
        }
        this.requestRebind()
    }

    /**
     * The flags are taken and zeroed in one locked step, so a state set during this pass schedules
     * a new one.
     */
    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.pendingFlags
            this.pendingFlags = 0L
        }
        val rateState = this.mRateState
        val dirtyFlags =
            flags and 3
        var star4Drawable: Int = 0
        var star2Drawable: Int = 0
        var star3Drawable: Int = 0
        var commonButtonText: String? = null
        var commonInfoText: String? = null
        var star5Drawable: Int = 0
        var alphaFloat: Float = 0.0f
        var enabledButtonBoolean: Boolean = false
        var emojiIconInt: Int = 0
        var star1Drawable: Int = 0
        var drawableEmptyStar: Int = 0
        if (dirtyFlags != 0L) {
            // A null state leaves resource 0 for the emoji and the stars, null texts, alpha 0 and
            // a disabled button.
            if (rateState != null) {
                drawableEmptyStar = R.drawable.dialogslib_ic_empty_star
                star2Drawable =
                    if (1 <= rateState.clickIndex) R.drawable.dialogslib_ic_filled_star else drawableEmptyStar
                // Only a five-star pick (clickIndex 4) changes the button label.
                if (rateState.clickIndex == 4) {
                    commonButtonText =
                        root.context.getString(R.string.dialogslib_rate_btn_5_star_text)
                } else {
                    commonButtonText =
                        root.context.getString(R.string.dialogslib_rate_btn_default_text)
                }
                // Indices 0 to 2 share one info text; -1 and any value outside 0 to 4 get the
                // default text.
                when (rateState.clickIndex) {
                    0, 1, 2 -> commonInfoText =
                        root.context.getString(R.string.dialogslib_rate_1_2_3_star_info_text)
                    3 -> commonInfoText =
                        root.context.getString(R.string.dialogslib_rate_4_star_info_text)
                    4 -> commonInfoText =
                        root.context.getString(R.string.dialogslib_rate_5_star_info_text)
                    else -> commonInfoText =
                        root.context.getString(R.string.dialogslib_rate_default_info_text)
                }
                // Dimming and disabling depend only on clickIndex being -1, so an out-of-range
                // value such as 7 still gives an enabled, opaque button.
                if (rateState.clickIndex == -1) {
                    alphaFloat = 0.3f
                } else {
                    alphaFloat = 1.0f
                }
                if (rateState.clickIndex >= 0) {
                    star1Drawable = R.drawable.dialogslib_ic_filled_star
                } else {
                    star1Drawable = drawableEmptyStar
                }
                if (4 <= rateState.clickIndex) {
                    star5Drawable = R.drawable.dialogslib_ic_filled_star
                } else {
                    star5Drawable = drawableEmptyStar
                }
                if (rateState.clickIndex != -1) {
                    enabledButtonBoolean = true
                } else {
                    enabledButtonBoolean = false
                }
                star4Drawable = if (3 <= rateState.clickIndex) R.drawable.dialogslib_ic_filled_star else drawableEmptyStar
                // Example: clickIndex 3 gives the 4-star emoji and info text, the default button
                // label, stars 1 to 4 filled and star 5 empty.
                emojiIconInt =
                    when (rateState.clickIndex) {
                        0 -> R.drawable.dialogslib_rate_1_star_emoji
                        1 -> R.drawable.dialogslib_rate_2_star_emoji
                        2 -> R.drawable.dialogslib_rate_3_star_emoji
                        3 -> R.drawable.dialogslib_rate_4_star_emoji
                        4 -> R.drawable.dialogslib_rate_5_star_emoji
                        else -> R.drawable.dialogslib_rate_default_emoji
                    }
                star3Drawable = if (2 <= rateState.clickIndex) R.drawable.dialogslib_ic_filled_star else drawableEmptyStar
            }
        }
        if ((dirtyFlags != 0L)) {
            // setAlpha needs API 11; older builds skip only the alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.button.setAlpha(alphaFloat)
            }
            this.button.setClickable(enabledButtonBoolean)
            this.button.setEnabled(enabledButtonBoolean)
            TextViewBindingAdapter.setText(this.button, commonButtonText)
            this.emojiView.setImageResource(emojiIconInt)
            this.star1View.setImageResource(star1Drawable)
            this.star2View.setImageResource(star2Drawable)
            this.star3View.setImageResource(star3Drawable)
            this.star4View.setImageResource(star4Drawable)
            this.star5View.setImageResource(star5Drawable)
            TextViewBindingAdapter.setText(this.infoText, commonInfoText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Setting null still marks the state dirty, so the next pass resets the views to the
     * null-state defaults.
     */
    override fun setRateState(rateState: RateNoRewardState?) {
        this.mRateState = rateState
        synchronized(this) { this.pendingFlags = this.pendingFlags or 1L }
        this.notifyChange()
        this.requestRebind()
    }


    companion object {
        @JvmField
        val sViewIds: SparseIntArray = SparseIntArray()

        /**
         * Maps two ids to slots 9 and 10 of the 11-slot array; neither view is bound here.
         */
        init {
            sViewIds.put(R.id.imgStarCorner, 9)
            sViewIds.put(R.id.spaceBottom, 10)
        }
    }
}
