/*
 * Typed handles for the cross-promotion dialog in dialogslib_cross_promo: the install button, app
 * icon, close image and a list of similar items are taken from the inflated tree as final fields.
 * No data variable is declared, so callers configure these views directly.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import com.elvalia.dialogslib.R;

public abstract class DialogslibCrossPromoBinding extends DialogslibBinding {
  public final AppCompatButton installButton;

  public final ShapeableImageView appIconImage;

  public final AppCompatImageView cancelImage;

  /**
   * This field is filled from the view whose id is recyclerViewSS in the layout, not from one
   * named recyclerViewSimilar.
   */
  public final RecyclerView recyclerViewSimilar;

  public DialogslibCrossPromoBinding(Object _bindingComponent, View _root,
      AppCompatButton installButton, ShapeableImageView appIconImage, AppCompatImageView cancelImage,
      RecyclerView recyclerViewSimilar) {
    super(_bindingComponent, _root);
    this.installButton = installButton;
    this.appIconImage = appIconImage;
    this.cancelImage = cancelImage;
    this.recyclerViewSimilar = recyclerViewSimilar;
  }

  /**
   * Returns a detached tree; attaching getRoot() is up to the caller.
   */
  public static DialogslibCrossPromoBinding inflate(LayoutInflater inflater) {
    return (DialogslibCrossPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogslib_cross_promo, null, false, null);
  }

  public static DialogslibCrossPromoBinding bind(View view) {
    return (DialogslibCrossPromoBinding) ViewDataBinding.bind(null, view, R.layout.dialogslib_cross_promo);
  }
}
