package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.google.android.material.imageview.ShapeableImageView;

import resources.Layouts;

import promotefeature.PromoteFeatureViewState;

/**
 * binding for dialog_promote_feature: the image and content views plus the view state shown in
 * them.
 */
public abstract class DialogPromoteFeatureBinding extends ViewDataBinding {
  public final ShapeableImageView imageView;

  public final LinearLayout contentLayout;

  /**
   * null until a view state is assigned; nothing in this class reads it.
   */
  public PromoteFeatureViewState mViewModel;

  public DialogPromoteFeatureBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView, LinearLayout contentLayout) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(PromoteFeatureViewState viewModel);

  public static DialogPromoteFeatureBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the cast throws ClassCastException if the binding returned for this layout is of another
    // type.
    return (DialogPromoteFeatureBinding) ViewDataBinding.k(inflater, Layouts.dialog_promote_feature, null);
  }

  public static DialogPromoteFeatureBinding bind(View view) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the view is expected to come from dialog_promote_feature; another binding type fails the
    // cast.
    return (DialogPromoteFeatureBinding) ViewDataBinding.e(view, Layouts.dialog_promote_feature, null);
  }
}
