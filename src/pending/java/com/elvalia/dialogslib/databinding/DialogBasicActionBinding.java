/*
 * Abstract binding for the basic action dialog layout: it holds the two button rows and the view
 * state. Its static inflate and bind pass Layouts.dialog_basic_action to ViewDataBinding and cast
 * the result. Unlike the main-source bindings, it extends ViewDataBinding directly and takes its
 * layout id from the dialogsres Layouts class rather than R.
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

public abstract class DialogBasicActionBinding extends ViewDataBinding {
	public final LinearLayout primaryLayout;

	public final LinearLayout secondaryLayout;

	/**
	 * DialogBasicActionBindingImpl.setViewState stores the value here and then sets dirty bit 0x1.
	 */
	public BasicActionDialogViewState mViewState;

	public DialogBasicActionBinding(Object _bindingComponent, View _root,
			LinearLayout primaryLayout, LinearLayout secondaryLayout) {
		super(_root, 0, _bindingComponent);
		this.primaryLayout = primaryLayout;
		this.secondaryLayout = secondaryLayout;
	}

	public abstract void setViewState(
			BasicActionDialogViewState viewState);

	public static DialogBasicActionBinding inflate(
			LayoutInflater inflater) {
		// reading the shared mapper makes sure DataBindingUtil is initialised
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		return (DialogBasicActionBinding) ViewDataBinding.k(inflater, Layouts.dialog_basic_action, null);
	}

	public static DialogBasicActionBinding bind(View view) {
		// reading the shared mapper makes sure DataBindingUtil is initialised
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		return (DialogBasicActionBinding) ViewDataBinding.e(view, Layouts.dialog_basic_action, null);
	}
  }
