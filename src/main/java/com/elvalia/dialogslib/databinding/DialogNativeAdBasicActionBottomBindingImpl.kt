/*
 * Writes a BasicActionDialogViewState into the views of the bottom action layout through the data
 * binding base class. setViewState stores the state, marks bit 0x1 dirty and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock. When bit 0x1 or the initial 0x2
 * is set, it computes every text, color and visibility from the state and writes them all at once.
 * The dirty flags are shared by the setter, hasPendingBindings and the binding pass, so each
 * access to them is synchronized.
 */
package com.elvalia.dialogslib.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.basic.BasicActionDialogViewState
import userdata.UserRepository

/**
 * Binds a BasicActionDialogViewState onto the bottom action layout. The indexes into bindings are
 * view slots of that layout: eight bound views and the ad container, found by its id.
 */
open class DialogNativeAdBasicActionBottomBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : DialogNativeAdBasicActionBottomBinding(
    _bindingComponent, _root,
    bindings[8] as LinearLayout,
    bindings[5] as LinearLayout,
    bindings[3] as LinearLayout,
    bindings[7] as LinearLayout
) {

    /**
     * Nine view slots are mapped, and only the ad container is located by id, into slot 8.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) :
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds))

    /**
     * All bits are set until init replaces them with 0x2.
     */
    var dirtyFlags = -0x1L
    val titleText: AppCompatTextView
    val subtitleText: AppCompatTextView
    val actionText: AppCompatTextView
    val secondaryActionText: AppCompatTextView

    init {
        (bindings[0] as LinearLayout).tag = null
        primaryActionLayout.tag = null
        secondaryActionLayout.tag = null
        titleText = bindings[1] as AppCompatTextView
        titleText.tag = null
        subtitleText = bindings[2] as AppCompatTextView
        subtitleText.tag = null
        actionText = bindings[4] as AppCompatTextView
        actionText.tag = null
        secondaryActionText = bindings[6] as AppCompatTextView
        secondaryActionText.tag = null
        tertiaryActionLayout.tag = null
        // Lets the binding be found again from its root view.
        _root.setTag(R.id.dataBinding, this)
        // 0x2 requests a full rebind on the next pass
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    final override fun setViewState(viewState: BasicActionDialogViewState?) {
        this.mViewState = viewState
        synchronized(this) {
            // OR keeps a still pending 0x2, so the first pass stays a full bind.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    final override fun executeBindings() {
        // The flags are copied and cleared in one locked step; a setter call during the pass sets
        // new bits and schedules another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewState = this.mViewState
        val isViewStateChanged = dirtyFlags and 0x3L
        var viewStateTitle: String? = null
        var viewStateDescription: String? = null
        var viewStateAction: String? = null
        var viewStateSecondaryActionText: String? = null
        // These defaults are written when the state is null: 0 is View.VISIBLE for the
        // visibilities, a transparent color for the text colors, and no background for the
        // resource ids.
        var viewStateDescriptionVisibility = 0
        var viewStateTertiaryActionLayoutVisibility = 0
        var viewStateActionTextColor = 0
        var viewStateSecondaryActionTextColor = 0
        var viewStatePrimaryButtonBackgroundColor = 0
        var viewStateSecondaryButtonBackgroundColor = 0
        var viewStateSecondaryActionLayoutVisibility = 0
        if (isViewStateChanged != 0L && viewState != null) {
            viewStateDescriptionVisibility =
                if (viewState.basicActionDialogConfig?.descriptionTextRes == null) View.GONE else View.VISIBLE
            viewStateAction = viewState.getActionText(root.context)
            viewStateActionTextColor = viewState.getActionTextColor(root.context)
            val context = root.context
            // The tertiary layout is hidden for pro users, and the repository is asked on every
            // pass.
            viewStateTertiaryActionLayoutVisibility = if (UserRepository.getInstance(context).isPro) View.GONE else View.VISIBLE
            // Background resource ids fall back to fixed colors when the config or its value is
            // null.
            viewStateSecondaryButtonBackgroundColor =
                viewState.basicActionDialogConfig?.secondaryButtonBackgroundColorRes
                    ?: R.color.colorWhiteTransparent
            viewStateSecondaryActionText = viewState.getSecondaryActionText(root.context)
            viewStatePrimaryButtonBackgroundColor =
                viewState.basicActionDialogConfig?.primaryButtonBackgroundColorRes
                    ?: R.color.colorActionPrimaryDefault
            viewStateSecondaryActionTextColor = viewState.getSecondaryActionTextColor(root.context)
            viewStateDescription = viewState.getDescriptionText(root.context)
            viewStateSecondaryActionLayoutVisibility = viewState.getSecondaryActionLayoutVisibility()
            viewStateTitle = viewState.getTitleText(root.context)
        }
        if (isViewStateChanged != 0L) {
            this.primaryActionLayout.visibility = View.VISIBLE
            // Takes a resource id, here a color resource, as the background.
            this.primaryActionLayout.setBackgroundResource(viewStatePrimaryButtonBackgroundColor)
            this.secondaryActionLayout.visibility = viewStateSecondaryActionLayoutVisibility
            this.secondaryActionLayout.setBackgroundResource(viewStateSecondaryButtonBackgroundColor)
            TextViewBindingAdapter.setText(
                titleText,
                viewStateTitle
            )
            TextViewBindingAdapter.setText(
                subtitleText,
                viewStateDescription
            )
            this.subtitleText.visibility = viewStateDescriptionVisibility
            TextViewBindingAdapter.setText(
                actionText,
                viewStateAction
            )
            this.actionText.setTextColor(viewStateActionTextColor)
            TextViewBindingAdapter.setText(
                secondaryActionText,
                viewStateSecondaryActionText
            )
            this.secondaryActionText.setTextColor(viewStateSecondaryActionTextColor)
            this.tertiaryActionLayout.visibility = viewStateTertiaryActionLayoutVisibility
        }
    }

    companion object {
        /**
         * Maps the ad container id to slot 8, the first layout passed to the base constructor.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply { put(R.id.adContainer, 8) }
    }
}
