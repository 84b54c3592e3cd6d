/*
 * Abstract binding for the dialog_basic_action_bottom layout: it exposes the primary and secondary
 * button rows and the view state. Its static inflate and bind pass
 * Layouts.dialog_basic_action_bottom to ViewDataBinding and cast the result to this type. It
 * declares the same members as DialogBasicActionBinding, with the same view state type and the
 * same abstract setter.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialogsres.Layouts;

import viewstate.BasicActionDialogViewState;

public abstract class DialogBasicActionBottomBinding extends ViewDataBinding {
	public final LinearLayout primaryLayout;

	public final LinearLayout secondaryLayout;

	public BasicActionDialogViewState mViewState;

	public DialogBasicActionBottomBinding(Object _bindingComponent,
			View _root, LinearLayout primaryLayout,
			LinearLayout secondaryLayout) {
		super(_root, 0, _bindingComponent);
		this.primaryLayout = primaryLayout;
		this.secondaryLayout = secondaryLayout;
	}

	public abstract void setViewState(
			BasicActionDialogViewState viewState);

	/**
	 * The cast holds only if the runtime returns a DialogBasicActionBottomBindingImpl, or another
	 * subclass of this type, for this layout id.
	 */
	public static DialogBasicActionBottomBinding inflate(
			LayoutInflater inflater) {
		// reading the shared mapper makes sure DataBindingUtil is initialised
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		return (DialogBasicActionBottomBinding) ViewDataBinding.k(inflater, Layouts.dialog_basic_action_bottom, null);
	}

	public static DialogBasicActionBottomBinding bind(View view) {
		// reading the shared mapper makes sure DataBindingUtil is initialised
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		return (DialogBasicActionBottomBinding) ViewDataBinding.e(view, Layouts.dialog_basic_action_bottom, null);
	}
  }
