package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import resources.ViewIds;

import f1.a_2;

public class DialogRewardedAdBindingImpl extends DialogRewardedAdBinding {

  /**
   * eight mapped ids take slots 1 to 8; slot 0 is unlisted and read as the ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.rewardedBg, 1);
    sViewsWithIds.put(ViewIds.imgCancel, 2);
    sViewsWithIds.put(ViewIds.imgIcon, 3);
    sViewsWithIds.put(ViewIds.tvInfo, 4);
    sViewsWithIds.put(ViewIds.tvWatch, 5);
    sViewsWithIds.put(ViewIds.spaceBottom, 6);
    sViewsWithIds.put(ViewIds.proHolder, 7);
    sViewsWithIds.put(ViewIds.tvAppNamePro, 8);
  }

  public long mDirtyFlags = -1L;

  public DialogRewardedAdBindingImpl(d_2 bindingComponent, View root) {
    // 9 slots are slot 0 plus the eight mapped ids.
    this(bindingComponent, root, ViewDataBinding.m(root, 9, sViewsWithIds));
  }
  private DialogRewardedAdBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
    // only slot 1 reaches a field; the locals below are dropped right away, so a view of the wrong
    // type in the layout throws ClassCastException while this binding is built.
    super(bindingComponent, root
        , (View) bindings[1]
        );
    // views without a field of their own are still checked against their types
    AppCompatImageView cancelImage = (AppCompatImageView) bindings[2];
    AppCompatImageView iconImage = (AppCompatImageView) bindings[3];
    LinearLayout proHolderLayout = (LinearLayout) bindings[7];
    Space bottomSpace = (Space) bindings[6];
    AppCompatTextView appNameProText = (AppCompatTextView) bindings[8];
    AppCompatTextView infoText = (AppCompatTextView) bindings[4];
    AppCompatTextView watchText = (AppCompatTextView) bindings[5];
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
    // this layout has no bound expressions, so the update only clears the pending bits.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
