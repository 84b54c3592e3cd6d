/*
 * Typed access to the dialogslib_cross_promo_preview layout, keeping a preview image and a preview
 * list as final fields. inflate creates that tree without a parent and bind wraps one already
 * inflated, each casting the ViewDataBinding result to this type.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.dialogslib.R;

public abstract class DialogslibCrossPromoPreviewBinding extends DialogslibBinding {
  public final AppCompatImageView previewImage;

  public final RecyclerView recyclerViewPreview;

  public DialogslibCrossPromoPreviewBinding(Object _bindingComponent, View _root,
      AppCompatImageView previewImage, RecyclerView recyclerViewPreview) {
    super(_bindingComponent, _root);
    this.previewImage = previewImage;
    this.recyclerViewPreview = recyclerViewPreview;
  }

  public static DialogslibCrossPromoPreviewBinding inflate(LayoutInflater inflater) {
    // Passing no parent and false for attach leaves the root unattached, so the caller adds
    // getRoot() to its container.
    return (DialogslibCrossPromoPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogslib_cross_promo_preview,
        null, false, null);
  }

  public static DialogslibCrossPromoPreviewBinding bind(View view) {
    return (DialogslibCrossPromoPreviewBinding) ViewDataBinding.bind(null, view, R.layout.dialogslib_cross_promo_preview);
  }
}
