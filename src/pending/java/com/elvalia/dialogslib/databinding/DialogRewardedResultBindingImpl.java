package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import resources.ViewIds;

import f1.a_2;

public class DialogRewardedResultBindingImpl extends DialogRewardedResultBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapped ids take slots 1 to 5; slot 0 is unlisted and read as the ConstraintLayout.
    sViewsWithIds.put(ViewIds.rewardedBg, 1);
    sViewsWithIds.put(ViewIds.tvTitle, 2);
    sViewsWithIds.put(ViewIds.imgCancel, 3);
    sViewsWithIds.put(ViewIds.imgIcon, 4);
    sViewsWithIds.put(ViewIds.tvInfo, 5);
  }

  public long mDirtyFlags = -1L;

  public DialogRewardedResultBindingImpl(d_2 bindingComponent, View root) {
    // 6 slots are slot 0 plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.m(root, 6, sViewsWithIds));
  }
  private DialogRewardedResultBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
    // arguments follow the superclass parameter order, not slot order; imageCancel takes slot 3
    // and textViewTitle slot 2. Swapping two slots of the same type still compiles but binds the
    // wrong view.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (View) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        );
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
