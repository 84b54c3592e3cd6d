/*
 * Wires the rewarded-result layout into its typed parent. mapBindings fills six slots, and the
 * constructor passes five of them to the parent, clears the root's tag, records this binding on
 * the root and requests a first pass that only clears the pending flag.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

public class DialogRewardedResultBindingImpl extends DialogRewardedResultBinding {

  /**
   * The ids take slots 1 to 5 in this order, which differs from the parent's parameter order, so
   * the constructor below reorders them.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rewardedBg, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.imgCancel, 3);
    sViewsWithIds.put(R.id.imgIcon, 4);
    sViewsWithIds.put(R.id.tvInfo, 5);
  }

  public long mDirtyFlags = -1L;

  public DialogRewardedResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 plus the five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private DialogRewardedResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects cancel image, icon, background, info and title, so slots 3, 4, 1, 5 and 2
    // are passed in that sequence.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (View) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // There are no bound expressions, so clearing the flags ends the pass.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
