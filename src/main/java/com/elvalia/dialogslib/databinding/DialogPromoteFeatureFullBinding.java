/*
 * Binds the dialog_promote_feature_full layout: the action button row, content layout, action
 * label and promotion pager are kept as final fields, and a PromotionState drives the bound parts.
 * In DialogPromoteFeatureFullBindingImpl, setPromotionState stores the state and schedules a pass
 * that writes the countdown text, view visibilities and clickability.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvalia.dialogslib.promotefeaturefull.PromotionState;

import com.elvalia.dialogslib.R;

public abstract class DialogPromoteFeatureFullBinding extends DialogslibBinding {
  public final RelativeLayout layoutActionButton;

  public final RelativeLayout layoutContent;

  public final AppCompatTextView textViewAction;

  public final ViewPager viewPagerPromotion;

  /**
   * executeBindings reads this on each pass; while it is null the views show a neutral state, with
   * no countdown text and both the countdown and the icon visible.
   */
  public PromotionState mPromotionState;

  public DialogPromoteFeatureFullBinding(Object _bindingComponent, View _root,
      RelativeLayout layoutActionButton, RelativeLayout layoutContent,
      AppCompatTextView textViewAction, ViewPager viewPagerPromotion) {
    super(_bindingComponent, _root);
    this.layoutActionButton = layoutActionButton;
    this.layoutContent = layoutContent;
    this.textViewAction = textViewAction;
    this.viewPagerPromotion = viewPagerPromotion;
  }

  public abstract void setPromotionState(PromotionState promotionState);

  public static DialogPromoteFeatureFullBinding inflate(LayoutInflater inflater) {
    return (DialogPromoteFeatureFullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_promote_feature_full, null, false, null);
  }

  public static DialogPromoteFeatureFullBinding bind(View view) {
    return (DialogPromoteFeatureFullBinding) ViewDataBinding.bind(null, view, R.layout.dialog_promote_feature_full);
  }
}
