/*
 * Binds one ContinueEditingItem to a row made of an icon and a label inside a LinearLayout.
 * setContinueEditingItem stores the item, sets bit 1 of pendingFlags and requests a rebind.
 * executeBindings then clears the flags under the lock and writes the icon resource and the label
 * text, which it resolves through the root view's context.
 */
package com.elvalia.dialogslib.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.continueediting.ContinueEditingItem

/**
 * mapBindings fills three slots with no extra id map: slot 0 is the container, slot 1 the icon and
 * slot 2 the label.
 */
class IncludeItemContinueEditingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : com.elvalia.dialogslib.databinding.IncludeItemContinueEditingBinding(
    bindingComponent,
    root,
    bindings[1] as AppCompatImageView,
    bindings[0] as LinearLayout,
    bindings[2] as AppCompatTextView
) {
    var pendingFlags: Long = -1L

    // The views are looked up once and shared by the superclass call.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * Seeds bit 2 so that the first pass runs before any item is set, which blanks the icon and
     * the label.
     */
    init {
        this.icon.setTag(null)
        this.container.setTag(null)
        this.label.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            this.pendingFlags = 2
        }
        this.requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.pendingFlags
            this.pendingFlags = 0L
        }
        val item: ContinueEditingItem? = this.mContinueEditingItem
        val dirtyFlags: Long = flags and 3
        var actionItemTextResInt: Int
        var actionItemIconResInt: Int
        var commonLabelText: String?
        if ((dirtyFlags != 0L) && item != null) {
            actionItemIconResInt = item.actionItemIconRes
            actionItemTextResInt = item.actionItemTextRes
            // The label text is resolved from the item's string resource id, so that id must exist
            // in the root view's resources or getString throws.
            commonLabelText = root.context.getString(actionItemTextResInt)
        } else {
            commonLabelText = null
            actionItemIconResInt = 0
        }
        if ((dirtyFlags != 0L)) {
            this.icon.setImageResource(actionItemIconResInt)
            TextViewBindingAdapter.setText(this.label, commonLabelText)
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
     * The item is marked dirty even when it is null, and notifyChange tells the binding's
     * observers before the rebind is requested.
     */
    override fun setContinueEditingItem(item: com.elvalia.dialogslib.continueediting.ContinueEditingItem?) {
        this.mContinueEditingItem = item
        synchronized(this) { this.pendingFlags = this.pendingFlags or 1L }
        this.notifyChange()
        this.requestRebind()
    }
}
