/*
 * Binds the cross promo preview layout to its two views, which are looked up once at construction.
 * The public constructor maps the view tree into a three-slot array, placing each view at its
 * index from sViewsWithIds. The private constructor casts slot 2 to the image and slot 1 to the
 * list and hands them to the base class.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.dialogslib.R;

/**
 * binding for dialogslib_cross_promo_preview: the list takes slot 1 and the image slot 2; slot 0 is
 * the root. No expression is bound, so nothing is ever pending.
 */
public class DialogslibCrossPromoPreviewBindingImpl extends DialogslibCrossPromoPreviewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings puts the view with this id at index 1, and the private constructor reads index 1
    // back as the RecyclerView, so these numbers must match those casts.
    sViewsWithIds.put(R.id.recyclerViewPreview, 1);
    sViewsWithIds.put(R.id.imgPreview, 2);
  }

  public DialogslibCrossPromoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogslibCrossPromoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (RecyclerView) bindings[1]);
    // Clears any tag left on the root by inflation, then tags the root with this binding so data
    // binding can find the binding from the view.
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  public final boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected final void executeBindings() {
  }
}
