/*
 * Binds a RateState onto a five-star rating layout, which holds the star images, an action button,
 * a text view and a group that is shown only while the stars are. setRateState stores the state,
 * sets bit 1 of pendingFlags and requests a rebind. The constructor seeds bit 2 so that the first
 * pass runs before any state exists. executeBindings then takes and clears the flags under
 * synchronized(this), works out every view value from the state and writes them all in one pass.
 */
package com.elvalia.dialogslib.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.rate.reward.RateState

/**
 * The private constructor receives the mapped view array and casts slots 1 to 8 and slot 12 to
 * their concrete view types, so a layout whose views have other types fails here with a
 * ClassCastException.
 */
class DialogslibRateBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogslibRateBinding(bindingComponent, root, bindings[7] as AppCompatButton,
        bindings[8] as AppCompatTextView, bindings[2] as AppCompatImageView,
        bindings[3] as AppCompatImageView, bindings[4] as AppCompatImageView,
        bindings[5] as AppCompatImageView, bindings[6] as AppCompatImageView,
        bindings[1] as Group, bindings[12] as AppCompatImageView) {
    /**
     * Dirty bits: bit 1 means a new state was set and bit 2 forces the first pass; the value
     * starts with all bits set until init narrows it to 2.
     */
    var pendingFlags: Long = -1L
    val rootLayout: FrameLayout

    // The views are looked up once and shared by the superclass call and the init block.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds))

    /**
     * Clears the tags the bound views carried, registers this binding on the root under
     * R.id.dataBinding so it can be found from the view, then queues the first bind.
     */
    init {
        this.button.setTag(null)
        this.textView.setTag(null)
        this.star1View.setTag(null)
        this.star2View.setTag(null)
        this.star3View.setTag(null)
        this.star4View.setTag(null)
        this.star5View.setTag(null)
        rootLayout = bindings[0] as FrameLayout
        rootLayout.setTag(null)
        this.group.setTag(null)
        root.setTag(R.id.dataBinding, (this))
        synchronized(this) {
            this.pendingFlags = 2
        }
        this.requestRebind()
    }

    /**
     * Reading and resetting the flags in one locked step means a setter that runs during this pass
     * sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.pendingFlags
            this.pendingFlags = 0L
        }
        val rateState = this.mRateState
        // Only bits 1 and 2 count; if neither is set, the views keep their current values.
        val dirtyFlags =
            flags and 3
        var star5Drawable: Int = 0
        var star1Drawable: Int = 0
        var commonButtonText: String? = null
        var alphaFloat: Float = 0.0f
        var areStarsVisible: Boolean = false
        var groupVisibility: Int = 0
        var enabledButtonBoolean: Boolean = false
        var textViewVisibility: Int = 0
        var drawableEmptyStar: Int = 0
        var star2Drawable: Int = 0
        var star3Drawable: Int = 0
        var star4Drawable: Int = 0
        if (dirtyFlags != 0L) {
            // A null state leaves every local at its default: image resource 0, null button text,
            // alpha 0, a disabled button, and visibility 0 (View.VISIBLE) for both the text view
            // and the group.
            if (rateState != null) {
                drawableEmptyStar = R.drawable.dialogslib_ic_empty_star
                // Star n is filled when clickIndex is at least n-1, and -1 means no pick; for
                // clickIndex 2, stars 1 to 3 are filled and stars 4 and 5 are empty.
                star2Drawable =
                    if (1 <= rateState.clickIndex) R.drawable.dialogslib_ic_filled_star else drawableEmptyStar
                areStarsVisible = rateState.areStarsVisible
                if (areStarsVisible) {
                    commonButtonText =
                        root.context.getString(R.string.dialogslib_rate_btn)
                } else {
                    commonButtonText = root.context.getString(
                        R.string.dialogslib_rate_claim
                    )
                }
                // The button is dimmed to 0.3 only while the stars are shown and none is picked;
                // with the stars hidden, the button is opaque whatever clickIndex holds.
                alphaFloat = if (areStarsVisible && (rateState.clickIndex == -1)) {
                    0.3f
                } else {
                    1.0f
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
                if (areStarsVisible) {
                    groupVisibility = View.VISIBLE
                } else {
                    groupVisibility = View.GONE
                }
                // Uses the same condition as the alpha, so a dimmed button is also disabled and
                // cannot be clicked.
                if (areStarsVisible && (rateState.clickIndex == -1)) {
                    enabledButtonBoolean = false
                } else {
                    enabledButtonBoolean = true
                }
                // The group and the text view always take opposite visibilities.
                if (areStarsVisible) {
                    textViewVisibility = View.GONE
                } else {
                    textViewVisibility = View.VISIBLE
                }
                star4Drawable = if (3 <= rateState.clickIndex) R.drawable.dialogslib_ic_filled_star else drawableEmptyStar
                star3Drawable = if (2 <= rateState.clickIndex) R.drawable.dialogslib_ic_filled_star else drawableEmptyStar
            }
        }
        if ((dirtyFlags != 0L)) {
            // setAlpha needs API 11, so on older builds only the alpha step is skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.button.setAlpha(alphaFloat)
            }
            this.button.setClickable(enabledButtonBoolean)
            this.button.setEnabled(enabledButtonBoolean)
            TextViewBindingAdapter.setText(this.button, commonButtonText)
            this.textView.setVisibility(textViewVisibility)
            this.star1View.setImageResource(star1Drawable)
            this.star2View.setImageResource(star2Drawable)
            this.star3View.setImageResource(star3Drawable)
            this.star4View.setImageResource(star4Drawable)
            this.star5View.setImageResource(star5Drawable)
            this.group.setVisibility(groupVisibility)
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

    override fun setRateState(rateState: RateState?) {
        this.mRateState = rateState
        synchronized(this) { this.pendingFlags = this.pendingFlags or 1L }
        this.notifyChange()
        this.requestRebind()
    }


    companion object {
        @JvmField
        val sViewIds: SparseIntArray = SparseIntArray()

        init {
            // These ids take slots 9 to 12 after the eight bound views and the root, filling the
            // 13 slots requested above. They are never bound here; the fragment's close button
            // is slot 12.
            sViewIds.put(R.id.dialogslib_rate_title, 9)
            sViewIds.put(R.id.dialogslib_rate_subtitle, 10)
            sViewIds.put(R.id.spaceBottom, 11)
            sViewIds.put(R.id.closeButton, 12)
        }
    }
}
