/*
 * Typed access to the rewarded-result dialog: close and icon images, a background view and info
 * and title texts from the dialog_rewarded_result layout are kept as final fields. No data
 * variable is declared, so after inflate or bind, callers fill the views directly through these
 * fields.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.R;

public abstract class DialogRewardedResultBinding extends DialogslibBinding {
  public final AppCompatImageView imageCancel;

  public final AppCompatImageView imageIcon;

  /**
   * Plain View type, so the layout may use any widget for the background.
   */
  public final View rewardedBackground;

  public final AppCompatTextView textViewInfo;

  public final AppCompatTextView textViewTitle;

  public DialogRewardedResultBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageCancel, AppCompatImageView imageIcon, View rewardedBackground,
      AppCompatTextView textViewInfo, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root);
    this.imageCancel = imageCancel;
    this.imageIcon = imageIcon;
    this.rewardedBackground = rewardedBackground;
    this.textViewInfo = textViewInfo;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With a null parent and no attach, the caller must place getRoot().
   */
  public static DialogRewardedResultBinding inflate(LayoutInflater inflater) {
    return (DialogRewardedResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rewarded_result, null, false, null);
  }

  public static DialogRewardedResultBinding bind(View view) {
    return (DialogRewardedResultBinding) ViewDataBinding.bind(null, view, R.layout.dialog_rewarded_result);
  }
}
