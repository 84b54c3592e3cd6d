/*
 * Declares the typed view fields of the continue-editing dialog layout, plus static entry points
 * that either inflate that layout or attach a binding to a view that is already inflated. Both
 * casts rely on the mapper resolving R.layout.dialog_continue_editing to
 * DialogContinueEditingBindingImpl.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.dialogslib.R;

public abstract class DialogContinueEditingBinding extends DialogslibBinding {
	public final LinearLayout continueEditingLayout;

	public final LinearLayout saveToGalleryLayout;

	public final RecyclerView actionsRecyclerView;

	public DialogContinueEditingBinding(Object _bindingComponent,
			View _root, LinearLayout continueEditingLayout,
			LinearLayout saveToGalleryLayout, RecyclerView actionsRecyclerView) {
		super(_bindingComponent, _root);
		this.continueEditingLayout = continueEditingLayout;
		this.saveToGalleryLayout = saveToGalleryLayout;
		this.actionsRecyclerView = actionsRecyclerView;
	}

	public static DialogContinueEditingBinding inflate(
			LayoutInflater inflater) {
		// Inflates with no parent, no attachment and no binding component, so the caller must add
		// getRoot() to a container itself.
		return (DialogContinueEditingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_continue_editing, null, false, null);
	}

	public static DialogContinueEditingBinding bind(View view) {
		return (DialogContinueEditingBinding) ViewDataBinding.bind(null, view, R.layout.dialog_continue_editing);
	}
  }
