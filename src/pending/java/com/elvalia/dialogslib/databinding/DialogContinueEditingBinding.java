package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dialogsres.Layouts;

/**
 * Base binding for dialog_continue_editing. It exposes the two option layouts and the actions
 * recycler view, and holds no view state.
 */
public abstract class DialogContinueEditingBinding extends ViewDataBinding {
	public final LinearLayout continueEditingLayout;

	public final LinearLayout saveToGalleryLayout;

	public final RecyclerView actionsRecyclerView;

	public DialogContinueEditingBinding(Object _bindingComponent,
			View _root, LinearLayout continueEditingLayout,
			LinearLayout saveToGalleryLayout, RecyclerView actionsRecyclerView) {
		super(_root, 0, _bindingComponent);
		this.continueEditingLayout = continueEditingLayout;
		this.saveToGalleryLayout = saveToGalleryLayout;
		this.actionsRecyclerView = actionsRecyclerView;
	}

	public static DialogContinueEditingBinding inflate(
			LayoutInflater inflater) {
		// reading the shared mapper makes sure DataBindingUtil is initialised
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// The cast depends on dialog_continue_editing producing a DialogContinueEditingBinding,
		// which case 3 of the library mapper builds.
		return (DialogContinueEditingBinding) ViewDataBinding.k(inflater, Layouts.dialog_continue_editing, null);
	}

	public static DialogContinueEditingBinding bind(View view) {
		// reading the shared mapper makes sure DataBindingUtil is initialised
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		return (DialogContinueEditingBinding) ViewDataBinding.e(view, Layouts.dialog_continue_editing, null);
	}
  }
