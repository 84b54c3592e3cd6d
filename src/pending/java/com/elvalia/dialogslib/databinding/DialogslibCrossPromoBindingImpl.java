package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import resources.ViewIds;

import f1.a_2;

public class DialogslibCrossPromoBindingImpl extends DialogslibCrossPromoBinding {

  /**
   * twelve mapped ids take slots 1 to 12; slot 0 is unlisted and read as the ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.imgCancel, 1);
    sViewsWithIds.put(ViewIds.imgAppIcon, 2);
    sViewsWithIds.put(ViewIds.tvAppName, 3);
    sViewsWithIds.put(ViewIds.tvPublisherName, 4);
    sViewsWithIds.put(ViewIds.btnInstall, 5);
    sViewsWithIds.put(ViewIds.imgGooglePlayIcon, 6);
    sViewsWithIds.put(ViewIds.tvGooglePlay, 7);
    sViewsWithIds.put(ViewIds.tvEditorChoice, 8);
    sViewsWithIds.put(ViewIds.imgWheatStart, 9);
    sViewsWithIds.put(ViewIds.imgWheatEnd, 10);
    sViewsWithIds.put(ViewIds.tvDesc, 11);
    sViewsWithIds.put(ViewIds.recyclerViewSS, 12);
  }

  public long mDirtyFlags = -1L;

  public DialogslibCrossPromoBindingImpl(d_2 bindingComponent, View root) {
    // 13 slots are slot 0 plus the twelve mapped ids.
    this(bindingComponent, root, ViewDataBinding.m(root, 13, sViewsWithIds));
  }
  private DialogslibCrossPromoBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
    // arguments follow the superclass parameter order: button from slot 5, icon 2, cancel 1, list
    // 12. The locals below are dropped, so a wrongly typed view throws ClassCastException while
    // this binding is built.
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
    root.setTag(a_2.dataBinding, this);
    synchronized(this) {
      // one pending bit makes j() report work until the first h() clears it.
      mDirtyFlags = 0x1L;
    }
    n();
  }

  @Override
  public final boolean j() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void h() {
    synchronized(this) {
        // no bound expressions, so the update only clears the pending bits.
        mDirtyFlags = 0x0L;
    }
  }
}
