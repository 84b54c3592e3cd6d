package com.elvalia.dialogslib.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import basicdialog.BasicActionDialogViewState
import bindingadapter.BackgroundBindingAdapter
import com.google.firebase.sessions.u_2
import res.RColor

/**
 * Binds a BasicActionDialogViewState onto the bottom action layout. The indexes into bindings are
 * view slots of that layout, eight in all.
 */
open class DialogNativeAdBasicActionBottomBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : DialogNativeAdBasicActionBottomBinding(
    _bindingComponent, _root,
    bindings[0] as LinearLayout,
    bindings[5] as LinearLayout,
    bindings[3] as LinearLayout,
    bindings[7] as LinearLayout
) {

    constructor(_bindingComponent: DataBindingComponent?, _root: View) :
        this(_bindingComponent, _root, ViewDataBinding.m(_root, 8, null))

    /**
     * Bit 0x1 marks a new view state and bit 0x2 a full rebind. Starting with every bit set means
     * nothing counts as bound yet.
     */
    var dirtyFlags = -0x1L
    val titleText: AppCompatTextView
    val subtitleText: AppCompatTextView
    val actionText: AppCompatTextView
    val secondaryActionText: AppCompatTextView

    init {
        rootLayout.tag = null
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
        // The tag lets this binding be looked up again from its root view.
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

    /**
     * Stores the state, marks bit 0x1, then schedules a rebind; views update on the next pass, not
     * here.
     */
    final override fun setViewState(viewState: BasicActionDialogViewState?) {
        this.viewState = viewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        d()
        requestRebind()
    }

    final override fun executeBindings() {
        // Flags are read and cleared in one locked step, so a change made during binding stays set
        // and triggers another pass.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewState = this.viewState
        // Either bit rebinds every view, since all of them depend on the view state.
        val isViewStateChanged = dirtyFlags and 0x3L
        var viewStateTitle: String? = null
        var viewStateDescription: String? = null
        var viewStateAction: String? = null
        var viewStateSecondaryActionText: String? = null
        var viewStateDescriptionVisibility = 0
        var viewStateTertiaryActionLayoutVisibility = 0
        var viewStateActionTextColor = 0
        var viewStateSecondaryActionTextColor = 0
        var viewStatePrimaryButtonBackgroundColor = 0
        var viewStateSecondaryButtonBackgroundColor = 0
        var viewStateSecondaryActionLayoutVisibility = 0
        // With a null view state the defaults apply: no text, visibility 0 (VISIBLE) and color 0.
        if (isViewStateChanged != 0L && viewState != null) {
            viewStateDescriptionVisibility =
                if (viewState.basicActionDialogConfig?.descriptionTextRes == null) View.GONE else View.VISIBLE
            viewStateAction = viewState.getActionText(root.context)
            viewStateActionTextColor = viewState.getActionTextColor(root.context)
            val context = root.context
            viewStateTertiaryActionLayoutVisibility = if (u_2.l(context)) View.GONE else View.VISIBLE
            // A missing config or color falls back to the default resource. For example, without a
            // config the secondary button uses colorWhiteTransparent.
            viewStateSecondaryButtonBackgroundColor =
                viewState.basicActionDialogConfig?.secondaryButtonBackgroundColorRes
                    ?: RColor.colorWhiteTransparent
            viewStateSecondaryActionText = viewState.getSecondaryActionText(root.context)
            viewStatePrimaryButtonBackgroundColor =
                viewState.basicActionDialogConfig?.primaryButtonBackgroundColorRes
                    ?: RColor.colorActionPrimaryDefault
            viewStateSecondaryActionTextColor = viewState.getSecondaryActionTextColor(root.context)
            viewStateDescription = viewState.getDescriptionText(root.context)
            viewStateSecondaryActionLayoutVisibility = viewState.getSecondaryActionLayoutVisibility()
            viewStateTitle = viewState.getTitleText(root.context)
        }
        if (isViewStateChanged != 0L) {
            // The primary action is always visible. Only the secondary and tertiary layouts can be
            // hidden.
            this.primaryActionLayout.visibility = View.VISIBLE
            BackgroundBindingAdapter.setBackgroundColorRes(this.primaryActionLayout, viewStatePrimaryButtonBackgroundColor)
            this.secondaryActionLayout.visibility = viewStateSecondaryActionLayoutVisibility
            BackgroundBindingAdapter.setBackgroundColorRes(this.secondaryActionLayout, viewStateSecondaryButtonBackgroundColor)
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
}
