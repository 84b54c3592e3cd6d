/*
 * Gives typed handles on the dialog_promote_feature layout's image and content container, and
 * carries a PromoteFeatureViewState for the layout's bound expressions. inflate creates the views
 * from scratch and bind wraps an existing view tree; the view state is supplied afterwards through
 * setViewModel.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.elvalia.dialogslib.R;

import com.elvalia.dialogslib.promotefeaturebottom.PromoteFeatureViewState;

public abstract class DialogPromoteFeatureBinding extends DialogslibBinding {
  public final ShapeableImageView imageView;

  public final LinearLayout contentLayout;

  /**
   * This class never assigns it, so it is null until a view state is supplied.
   */
  public PromoteFeatureViewState mViewModel;

  public DialogPromoteFeatureBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView, LinearLayout contentLayout) {
    super(_bindingComponent, _root);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(PromoteFeatureViewState viewModel);

  /**
   * Returns an unattached tree; the caller adds getRoot() where it should appear.
   */
  public static DialogPromoteFeatureBinding inflate(LayoutInflater inflater) {
    return (DialogPromoteFeatureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_promote_feature, null, false, null);
  }

  public static DialogPromoteFeatureBinding bind(View view) {
    return (DialogPromoteFeatureBinding) ViewDataBinding.bind(null, view, R.layout.dialog_promote_feature);
  }
}
