package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import resources.Layouts;

/**
 * binding for dialogslib_cross_promo_preview: a preview image and the preview list.
 */
public abstract class DialogslibCrossPromoPreviewBinding extends ViewDataBinding {
  public final AppCompatImageView previewImage;

  public final RecyclerView recyclerViewPreview;

  public DialogslibCrossPromoPreviewBinding(Object _bindingComponent, View _root,
      AppCompatImageView previewImage, RecyclerView recyclerViewPreview) {
    super(_root, 0, _bindingComponent);
    this.previewImage = previewImage;
    this.recyclerViewPreview = recyclerViewPreview;
  }

  public static DialogslibCrossPromoPreviewBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the cast throws ClassCastException if the binding returned for this layout is of another
    // type.
    return (DialogslibCrossPromoPreviewBinding) ViewDataBinding.k(inflater, Layouts.dialogslib_cross_promo_preview,
        null);
  }

  public static DialogslibCrossPromoPreviewBinding bind(View view) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the view is expected to come from dialogslib_cross_promo_preview; another binding type fails
    // the cast.
    return (DialogslibCrossPromoPreviewBinding) ViewDataBinding.e(view, Layouts.dialogslib_cross_promo_preview, null);
  }
}
