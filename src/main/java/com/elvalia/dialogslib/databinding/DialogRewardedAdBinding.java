/*
 * Exposes the rewarded-ad dialog's background view as a typed field; inflate builds the
 * dialog_rewarded_ad tree from scratch and bind wraps one already inflated, each returning this
 * type.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.R;

public abstract class DialogRewardedAdBinding extends DialogslibBinding {
  /**
   * Declared as a plain View, so the layout may use any widget type here.
   */
  public final View rewardedBackground;

  public DialogRewardedAdBinding(Object _bindingComponent, View _root,
      View rewardedBackground) {
    super(_bindingComponent, _root);
    this.rewardedBackground = rewardedBackground;
  }

  public static DialogRewardedAdBinding inflate(LayoutInflater inflater) {
    return (DialogRewardedAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rewarded_ad, null, false, null);
  }

  public static DialogRewardedAdBinding bind(View view) {
    return (DialogRewardedAdBinding) ViewDataBinding.bind(null, view, R.layout.dialog_rewarded_ad);
  }
}
