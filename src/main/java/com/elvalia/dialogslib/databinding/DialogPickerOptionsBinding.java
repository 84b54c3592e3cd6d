/*
 * Exposes the two option rows of the dialog_picker_options layout as typed fields. The static
 * inflate builds a fresh view tree from that layout and bind wraps one already inflated, each
 * casting the ViewDataBinding result to this type.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.R;

public abstract class DialogPickerOptionsBinding extends DialogslibBinding {
  public final LinearLayout selectPhotoLayout;

  public final LinearLayout takePhotoLayout;

  public DialogPickerOptionsBinding(Object _bindingComponent, View _root,
      LinearLayout selectPhotoLayout, LinearLayout takePhotoLayout) {
    super(_bindingComponent, _root);
    this.selectPhotoLayout = selectPhotoLayout;
    this.takePhotoLayout = takePhotoLayout;
  }

  /**
   * Inflates with no parent and a false attach flag, so the caller must add getRoot() to its
   * container; the null component means no custom DataBindingComponent is used.
   */
  public static DialogPickerOptionsBinding inflate(LayoutInflater inflater) {
    return (DialogPickerOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_picker_options, null, false, null);
  }

  public static DialogPickerOptionsBinding bind(View view) {
    return (DialogPickerOptionsBinding) ViewDataBinding.bind(null, view, R.layout.dialog_picker_options);
  }
}
