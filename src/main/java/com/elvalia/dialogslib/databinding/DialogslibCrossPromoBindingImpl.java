/*
 * Binds the cross-promotion layout, which has no data expressions. The constructor lets
 * mapBindings collect thirteen views, passes four to the parent, casts the other eight to confirm
 * their types, clears the root's tag, records this binding on the root and requests a first pass.
 * executeBindings only clears the pending flag, so hasPendingBindings turns false.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import com.elvalia.dialogslib.R;

public class DialogslibCrossPromoBindingImpl extends DialogslibCrossPromoBinding {

  /**
   * Twelve ids fill slots 1 to 12; the parent's field names differ from these ids, so, for
   * example, btnInstall becomes installButton and recyclerViewSS becomes recyclerViewSimilar.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imgCancel, 1);
    sViewsWithIds.put(R.id.imgAppIcon, 2);
    sViewsWithIds.put(R.id.tvAppName, 3);
    sViewsWithIds.put(R.id.tvPublisherName, 4);
    sViewsWithIds.put(R.id.btnInstall, 5);
    sViewsWithIds.put(R.id.imgGooglePlayIcon, 6);
    sViewsWithIds.put(R.id.tvGooglePlay, 7);
    sViewsWithIds.put(R.id.tvEditorChoice, 8);
    sViewsWithIds.put(R.id.imgWheatStart, 9);
    sViewsWithIds.put(R.id.imgWheatEnd, 10);
    sViewsWithIds.put(R.id.tvDesc, 11);
    sViewsWithIds.put(R.id.recyclerViewSS, 12);
  }

  public long mDirtyFlags = -1L;

  public DialogslibCrossPromoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: the root at 0 plus the twelve ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private DialogslibCrossPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5, 2, 1 and 12 hold the install button, app icon, close image and list, and are passed
    // in the parent's parameter order.
    super(bindingComponent, root
        , (AppCompatButton) bindings[5]
        , (ShapeableImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[12]
        );
    // views without a field of their own are still checked against their types
    AppCompatImageView googlePlayIconImage = (AppCompatImageView) bindings[6];
    AppCompatImageView wheatEndImage = (AppCompatImageView) bindings[10];
    AppCompatImageView wheatStartImage = (AppCompatImageView) bindings[9];
    AppCompatTextView appNameText = (AppCompatTextView) bindings[3];
    AppCompatTextView descriptionText = (AppCompatTextView) bindings[11];
    AppCompatTextView editorChoiceText = (AppCompatTextView) bindings[8];
    AppCompatTextView googlePlayText = (AppCompatTextView) bindings[7];
    AppCompatTextView publisherNameText = (AppCompatTextView) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // With this tag on the root, a later bind on the same tree can find this binding instead of
    // creating another.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // one pending bit makes hasPendingBindings() report work until the first
      // executeBindings() clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to write to the views, so the pass is just the reset.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
