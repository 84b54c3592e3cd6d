package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import resources.Layouts;

/**
 * binding for dialog_rewarded_ad; only the rewarded background view gets a field.
 */
public abstract class DialogRewardedAdBinding extends ViewDataBinding {
  public final View rewardedBackground;

  public DialogRewardedAdBinding(Object _bindingComponent, View _root,
      View rewardedBackground) {
    super(_root, 0, _bindingComponent);
    this.rewardedBackground = rewardedBackground;
  }

  public static DialogRewardedAdBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the cast throws ClassCastException if the binding returned for this layout is of another
    // type.
    return (DialogRewardedAdBinding) ViewDataBinding.k(inflater, Layouts.dialog_rewarded_ad, null);
  }

  public static DialogRewardedAdBinding bind(View view) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the view is expected to come from dialog_rewarded_ad; another binding type fails the cast.
    return (DialogRewardedAdBinding) ViewDataBinding.e(view, Layouts.dialog_rewarded_ad, null);
  }
}
