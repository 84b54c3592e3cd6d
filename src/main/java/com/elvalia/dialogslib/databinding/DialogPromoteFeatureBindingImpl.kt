/*
 * Writes a PromoteFeatureViewState into an image, a title, and a button made of a background
 * layout and its text. Every field of the state is a resource id. executeBindings resolves these
 * ids against the root view's context on each pass where bit 0x1 from setViewModel or the initial
 * 0x2 is set. The flags are read and cleared under the lock.
 */
package com.elvalia.dialogslib.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import com.elvalia.dialogslib.promotefeaturebottom.PromoteFeatureViewState
import com.google.android.material.imageview.ShapeableImageView

open class DialogPromoteFeatureBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) :
    DialogPromoteFeatureBinding(
        _bindingComponent, _root,
        bindings[1] as ShapeableImageView,
        bindings[3] as LinearLayout
    ) {

    /**
     * No id map is passed, so no slot among the five is located by id.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) :
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null))

    var dirtyFlags = -0x1L
    val titleText: AppCompatTextView
    val buttonText: AppCompatTextView

    init {
        imageView.tag = null
        contentLayout.tag = null
        (bindings[0] as LinearLayout).tag = null
        titleText = bindings[2] as AppCompatTextView
        titleText.tag = null
        buttonText = bindings[4] as AppCompatTextView
        buttonText.tag = null
        // R.id.dataBinding comes from the data binding library's R, which is imported above.
        _root.setTag(R.id.dataBinding, this)
        // 0x2 requests a full rebind on the next pass
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    final override fun setViewModel(viewModel: PromoteFeatureViewState?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // OR keeps a pending initial 0x2.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    final override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.mViewModel
        val isViewModelChanged = dirtyFlags and 0x3L
        var viewModelButtonBackground: Drawable? = null
        var viewModelButtonTextColor = 0
        var viewModelImageRes = 0
        var viewModelTitle: String? = null
        var viewModelButtonText: String? = null
        // Resources are resolved only when a state is present; an id that doesn't exist makes
        // these context calls throw.
        if (isViewModelChanged != 0L && viewModel != null) {
            viewModelButtonBackground = ContextCompat.getDrawable(root.context, viewModel.buttonBackgroundRes)
            viewModelButtonTextColor = ContextCompat.getColor(root.context, viewModel.buttonTextColorRes)
            viewModelImageRes = viewModel.imageRes
            viewModelTitle = root.context.getString(viewModel.titleTextRes)
            viewModelButtonText = root.context.getString(viewModel.buttonTextRes)
        }
        if (isViewModelChanged != 0L) {
            // With a null state the id is 0, which clears the image, and the background and texts
            // become null.
            this.imageView.setImageResource(viewModelImageRes)
            // The button background drawable is set on the content layout.
            this.contentLayout.background = viewModelButtonBackground
            TextViewBindingAdapter.setText(
                titleText,
                viewModelTitle
            )
            TextViewBindingAdapter.setText(
                buttonText,
                viewModelButtonText
            )
            // With a null state the color is 0, which makes the text transparent.
            this.buttonText.setTextColor(viewModelButtonTextColor)
        }
    }
}
