/*
 * Writes a ProDialogConfig into the pro dialog views: the app name as the title, the two button
 * texts, and one inflated row per pro item. setProDialogConfig marks bit 0x1 dirty and asks for a
 * rebind. executeBindings clears the flags under the lock and rewrites everything when 0x1 or the
 * initial 0x2 is set. A null config clears the three texts and empties the item rows.
 */
package com.elvalia.dialogslib.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.pro.ProDialogConfig

open class DialogProBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) :
    DialogProBinding(
        _bindingComponent, _root,
        bindings[5] as RelativeLayout,
        bindings[6] as RelativeLayout,
        bindings[2] as LinearLayout

    ) {

    /**
     * Seven slots are mapped, and the two button layouts are located by id into slots 5 and 6.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) :
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, sViewsWithIds))

    var dirtyFlags = -0x1L
    val titleText: AppCompatTextView
    val primaryButtonText: AppCompatTextView
    val secondaryButtonText: AppCompatTextView

    init {
        (bindings[0] as RelativeLayout).tag = null
        titleText = bindings[1] as AppCompatTextView
        titleText.tag = null
        primaryButtonText = bindings[3] as AppCompatTextView
        primaryButtonText.tag = null
        secondaryButtonText = bindings[4] as AppCompatTextView
        secondaryButtonText.tag = null
        proLayout.tag = null
        _root.setTag(R.id.dataBinding, this)
        // 0x2 requests a full rebind on the next pass
        synchronized(this) {
            // Replaces the all-set initial flags so the first pass is a full bind.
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

    final override fun setProDialogConfig(proDialogConfig: ProDialogConfig?) {
        this.mProDialogConfig = proDialogConfig
        synchronized(this) {
            // OR keeps a pending 0x2 from being lost.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    final override fun executeBindings() {
        // Copies and clears the flags together under the lock, so a config set during the pass
        // triggers another pass.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val proDialogConfig = this.mProDialogConfig
        // Nonzero when either bit is set; for example, 0x2 on the first pass.
        val isProDialogConfigChanged = dirtyFlags and 0x3L
        var proDialogConfigPrimaryButtonText: String? = null
        var proDialogConfigAppName: String? = null
        var proDialogConfigProItemList: List<String>? = null
        var proDialogConfigSecondaryButtonText: String? = null
        if (isProDialogConfigChanged != 0L && proDialogConfig != null) {
            proDialogConfigPrimaryButtonText = proDialogConfig.primaryButtonText
            proDialogConfigAppName = proDialogConfig.appName
            proDialogConfigProItemList = proDialogConfig.proItemList
            proDialogConfigSecondaryButtonText = proDialogConfig.secondaryButtonText
        }
        if (isProDialogConfigChanged != 0L) {
            TextViewBindingAdapter.setText(
                titleText,
                proDialogConfigAppName
            )
            TextViewBindingAdapter.setText(
                primaryButtonText,
                proDialogConfigPrimaryButtonText
            )
            TextViewBindingAdapter.setText(
                secondaryButtonText,
                proDialogConfigSecondaryButtonText
            )
            // Rebuilds the pro item rows from the list
            val proLayout = this.proLayout
            // Old rows are removed first, or every rebind would append a duplicate set.
            proLayout.removeAllViews()
            // Adds one row per item, in list order. An empty or missing list leaves the layout
            // empty.
            for (proItem in proDialogConfigProItemList.orEmpty()) {
                // Inflated without attaching, so the row gets the layout's params and is added
                // explicitly below.
                val itemView = LayoutInflater.from(proLayout.context).inflate(R.layout.item_pro_dialog, proLayout, false)
                itemView.findViewById<TextView>(R.id.textViewProItem).text = proItem
                proLayout.addView(itemView)
            }
            // Asks for a new layout once the rows have changed.
            proLayout.requestLayout()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slots 5 and 6 are the first two layouts passed to the base constructor.
            sViewsWithIds.put(R.id.layoutPrimaryButton, 5)
            sViewsWithIds.put(R.id.layoutSecondaryButton, 6)
        }
    }
}
