/*
 * Declares the view fields of the native-ad bottom action dialog layout, which are one ad
 * container and three action rows, plus a view state variable. inflate and bind go through the
 * data binding runtime and cast the result. The cast works because the mapper builds
 * DialogNativeAdBasicActionBottomBindingImpl for this layout id.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.R;

import com.elvalia.dialogslib.basic.BasicActionDialogViewState;

public abstract class DialogNativeAdBasicActionBottomBinding extends DialogslibBinding {
	public final LinearLayout adContainer;

	public final LinearLayout primaryActionLayout;

	public final LinearLayout secondaryActionLayout;

	public final LinearLayout tertiaryActionLayout;

	/**
	 * This class never assigns it, so its value comes from subclasses; until one does, it is null.
	 */
	public BasicActionDialogViewState mViewState;

	public DialogNativeAdBasicActionBottomBinding(Object _bindingComponent,
			View _root, LinearLayout adContainer,
			LinearLayout primaryActionLayout,
			LinearLayout secondaryActionLayout,
			LinearLayout tertiaryActionLayout) {
		super(_bindingComponent, _root);
		this.adContainer = adContainer;
		this.primaryActionLayout = primaryActionLayout;
		this.secondaryActionLayout = secondaryActionLayout;
		this.tertiaryActionLayout = tertiaryActionLayout;
	}

	public abstract void setViewState(
			BasicActionDialogViewState viewState);

	public static DialogNativeAdBasicActionBottomBinding inflate(
			LayoutInflater inflater) {
		return (DialogNativeAdBasicActionBottomBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.dialog_native_ad_basic_action_bottom, null, false, null);
	}

	public static DialogNativeAdBasicActionBottomBinding bind(
			View view) {
		return (DialogNativeAdBasicActionBottomBinding) ViewDataBinding.bind(null, view,
				R.layout.dialog_native_ad_basic_action_bottom);
	}
  }
