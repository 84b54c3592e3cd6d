package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import resources.Layouts;

/**
 * binding for the dialog_picker_options layout; both view fields are assigned once in the
 * constructor and cannot be reassigned.
 */
public abstract class DialogPickerOptionsBinding extends ViewDataBinding {
  public final LinearLayout selectPhotoLayout;

  public final LinearLayout takePhotoLayout;

  public DialogPickerOptionsBinding(Object _bindingComponent, View _root,
      LinearLayout selectPhotoLayout, LinearLayout takePhotoLayout) {
    super(_root, 0, _bindingComponent);
    this.selectPhotoLayout = selectPhotoLayout;
    this.takePhotoLayout = takePhotoLayout;
  }

  public static DialogPickerOptionsBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the result is cast, so a binding of any other type coming back for this layout throws
    // ClassCastException here.
    return (DialogPickerOptionsBinding) ViewDataBinding.k(inflater, Layouts.dialog_picker_options, null);
  }

  public static DialogPickerOptionsBinding bind(View view) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the view is expected to come from dialog_picker_options; any other binding type coming back
    // fails the cast.
    return (DialogPickerOptionsBinding) ViewDataBinding.e(view, Layouts.dialog_picker_options, null);
  }
}
