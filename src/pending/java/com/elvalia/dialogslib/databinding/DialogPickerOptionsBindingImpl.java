package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import resources.ViewIds;

import f1.a_2;

public class DialogPickerOptionsBindingImpl extends DialogPickerOptionsBinding {

  /**
   * maps view ids to slots in the bindings array; slot 0 is not listed and is read as the outer
   * LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.layoutSelectPhoto, 1);
    sViewsWithIds.put(ViewIds.layoutTakePhoto, 2);
  }

  public long mDirtyFlags = -1L;

  public DialogPickerOptionsBindingImpl(d_2 bindingComponent, View root) {
    // 3 slots are slot 0 plus the two mapped ids; adding a mapped view needs this count raised
    // too.
    this(bindingComponent, root, ViewDataBinding.m(root, 3, sViewsWithIds));
  }
  private DialogPickerOptionsBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
