/*
 * Fills the update-app dialog from an UpdateAppViewState; the config's UpdateType chooses the
 * title, the action label, and whether the second layout and the later text appear. setViewModel
 * marks bit 0x1 dirty and asks for a rebind. When 0x1 or the initial 0x2 is set, executeBindings
 * clears the flags under the lock, resolves the config's resource ids against the root view's
 * context and writes every view. With a null state the texts and the icon become null and the
 * visibilities 0, which is View.VISIBLE.
 */
package com.elvalia.dialogslib.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.updateapp.UpdateAppViewState
import com.elvalia.dialogslib.updateapp.UpdateType
import java.util.Locale

open class DialogUpdateAppBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    DialogUpdateAppBinding(
        component, root,
        bindings[5] as LinearLayout,
        bindings[7] as LinearLayout
    ) {

    /**
     * Nine slots are mapped with no id map, so none is located by id.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, null))

    var dirtyFlags = -0x1L
    val downloadLabel: AppCompatTextView
    val sizeText: AppCompatTextView
    val iconView: AppCompatImageView
    val appNameText: AppCompatTextView
    val actionText: AppCompatTextView
    val laterText: AppCompatTextView

    init {
        firstLayout.tag = null
        secondLayout.tag = null
        (bindings[0] as LinearLayout).tag = null
        downloadLabel = bindings[1] as AppCompatTextView
        downloadLabel.tag = null
        sizeText = bindings[2] as AppCompatTextView
        sizeText.tag = null
        iconView = bindings[3] as AppCompatImageView
        iconView.tag = null
        appNameText = bindings[4] as AppCompatTextView
        appNameText.tag = null
        actionText = bindings[6] as AppCompatTextView
        actionText.tag = null
        laterText = bindings[8] as AppCompatTextView
        laterText.tag = null
        root.setTag(R.id.dataBinding, this)
        // 0x2 requests a full rebind on the next pass
        synchronized(this) {
            // Replaces the all-set initial flags with the full-rebind bit.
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

    final override fun setViewModel(viewModel: UpdateAppViewState?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // OR keeps a pending 0x2 for the first pass.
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
        // Nonzero when either bit is set.
        val isViewModelChanged = dirtyFlags and 0x3L
        var viewModelDescriptionVisibility = 0
        var viewModelLaterText: String? = null
        var viewModelActionText: String? = null
        var viewModelAppName: String? = null
        var viewModelLaterLayoutVisibility = 0
        var viewModelAppIcon: Drawable? = null
        var viewModelTitle: String? = null
        var viewModelDescription: String? = null
        if (isViewModelChanged != 0L && viewModel != null) {
            // The description text is shown only when the config has a descriptionRes.
            viewModelDescriptionVisibility =
                if (viewModel.updateAppDialogConfig.descriptionRes == null) View.GONE else View.VISIBLE
            viewModelLaterText = when (viewModel.updateAppDialogConfig.updateType) {
                UpdateType.OPTIONAL_UPDATE -> root.context.getString(R.string.update_app_later)
                else -> ""
            }
            // There is no else branch, so this expression needs a case for each UpdateType and
            // won't compile if a new one is added without it.
            viewModelActionText = when (viewModel.updateAppDialogConfig.updateType) {
                UpdateType.INSTALL -> root.context.getString(R.string.install)
                UpdateType.FORCE_UPDATE -> root.context.getString(R.string.update_app)
                UpdateType.OPTIONAL_UPDATE -> root.context.getString(R.string.update_app)
            }
            val locale = Locale.getDefault()
            // Upper-cases the first character in the default locale, for example "weather" becomes
            // "Weather", and leaves the other characters as they are.
            viewModelAppName = root.context.getString(viewModel.updateAppDialogConfig.appNameRes)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
            // Empty when there is no description, and the view is also hidden below.
            viewModelDescription =
                viewModel.updateAppDialogConfig.descriptionRes?.let { root.context.getString(it) } ?: ""
            // Only an optional update shows the second layout; install and forced updates hide it
            // and leave the later text empty.
            viewModelLaterLayoutVisibility = when (viewModel.updateAppDialogConfig.updateType) {
                UpdateType.OPTIONAL_UPDATE -> View.VISIBLE
                else -> View.GONE
            }
            viewModelAppIcon = ContextCompat.getDrawable(root.context, viewModel.updateAppDialogConfig.appIconRes)
            viewModelTitle = when (viewModel.updateAppDialogConfig.updateType) {
                UpdateType.INSTALL -> root.context.getString(R.string.download_now)
                UpdateType.FORCE_UPDATE -> root.context.getString(R.string.update_required)
                UpdateType.OPTIONAL_UPDATE -> root.context.getString(R.string.update_available)
            }
        }
        if (isViewModelChanged != 0L) {
            // The first layout is always shown, even without a state.
            this.firstLayout.visibility = View.VISIBLE
            this.secondLayout.visibility = viewModelLaterLayoutVisibility
            TextViewBindingAdapter.setText(
                downloadLabel,
                viewModelTitle
            )
            TextViewBindingAdapter.setText(
                sizeText,
                viewModelDescription
            )
            this.sizeText.visibility = viewModelDescriptionVisibility
            // With a null state the icon is null, which clears the image.
            this.iconView.setImageDrawable(
                viewModelAppIcon
            )
            TextViewBindingAdapter.setText(
                appNameText,
                viewModelAppName
            )
            TextViewBindingAdapter.setText(
                actionText,
                viewModelActionText
            )
            TextViewBindingAdapter.setText(
                laterText,
                viewModelLaterText
            )
        }
    }
}
