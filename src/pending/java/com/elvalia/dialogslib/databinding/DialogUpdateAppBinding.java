package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import resources.Layouts;

import updateapp.UpdateAppViewState;

/**
 * binding for dialog_update_app: two linear layouts plus the view state shown in them.
 */
public abstract class DialogUpdateAppBinding extends ViewDataBinding {
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  /**
   * null until a view state is assigned; nothing in this class reads it.
   */
  public UpdateAppViewState mViewModel;

  public DialogUpdateAppBinding(Object _bindingComponent, View _root,
      LinearLayout firstLayout, LinearLayout secondLayout) {
    super(_root, 0, _bindingComponent);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public abstract void setViewModel(UpdateAppViewState viewModel);

  public static DialogUpdateAppBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the cast throws ClassCastException if the binding returned for this layout is of another
    // type.
    return (DialogUpdateAppBinding) ViewDataBinding.k(inflater, Layouts.dialog_update_app, null);
  }

  public static DialogUpdateAppBinding bind(View view) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the view is expected to come from dialog_update_app; another binding type fails the cast.
    return (DialogUpdateAppBinding) ViewDataBinding.e(view, Layouts.dialog_update_app, null);
  }
}
