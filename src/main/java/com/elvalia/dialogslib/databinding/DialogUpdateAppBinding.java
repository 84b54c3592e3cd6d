/*
 * Holds the two linear sections of the dialog_update_app layout as final fields and keeps an
 * UpdateAppViewState slot for the layout's bound data. inflate or bind yields an instance, and
 * setViewModel then supplies the state.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.R;

import com.elvalia.dialogslib.updateapp.UpdateAppViewState;

public abstract class DialogUpdateAppBinding extends DialogslibBinding {
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  /**
   * This class never assigns it, so it stays null until a view state is supplied.
   */
  public UpdateAppViewState mViewModel;

  public DialogUpdateAppBinding(Object _bindingComponent, View _root,
      LinearLayout firstLayout, LinearLayout secondLayout) {
    super(_bindingComponent, _root);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public abstract void setViewModel(UpdateAppViewState viewModel);

  public static DialogUpdateAppBinding inflate(LayoutInflater inflater) {
    return (DialogUpdateAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, null, false, null);
  }

  public static DialogUpdateAppBinding bind(View view) {
    return (DialogUpdateAppBinding) ViewDataBinding.bind(null, view, R.layout.dialog_update_app);
  }
}
