package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import resources.Layouts;

/**
 * binding for dialog_rewarded_result: cancel and icon images, background, title and info text.
 */
public abstract class DialogRewardedResultBinding extends ViewDataBinding {
  public final AppCompatImageView imageCancel;

  public final AppCompatImageView imageIcon;

  public final View rewardedBackground;

  public final AppCompatTextView textViewInfo;

  public final AppCompatTextView textViewTitle;

  public DialogRewardedResultBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageCancel, AppCompatImageView imageIcon, View rewardedBackground,
      AppCompatTextView textViewInfo, AppCompatTextView textViewTitle) {
    super(_root, 0, _bindingComponent);
    this.imageCancel = imageCancel;
    this.imageIcon = imageIcon;
    this.rewardedBackground = rewardedBackground;
    this.textViewInfo = textViewInfo;
    this.textViewTitle = textViewTitle;
  }

  public static DialogRewardedResultBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the cast throws ClassCastException if the binding returned for this layout is of another
    // type.
    return (DialogRewardedResultBinding) ViewDataBinding.k(inflater, Layouts.dialog_rewarded_result, null);
  }

  public static DialogRewardedResultBinding bind(View view) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the view is expected to come from dialog_rewarded_result; another binding type fails the
    // cast.
    return (DialogRewardedResultBinding) ViewDataBinding.e(view, Layouts.dialog_rewarded_result, null);
  }
}
