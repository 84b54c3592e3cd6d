/*
 * Binds the rewarded-ad layout, which carries no data expressions. The constructor maps nine
 * views, passes the background to the parent, casts the rest, records this binding on the root and
 * requests a first pass. executeBindings then only clears the pending flag.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

public class DialogRewardedAdBindingImpl extends DialogRewardedAdBinding {

  /**
   * Eight ids take slots 1 to 8; slot 0 is the ConstraintLayout root that is cast further down.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rewardedBg, 1);
    sViewsWithIds.put(R.id.imgCancel, 2);
    sViewsWithIds.put(R.id.imgIcon, 3);
    sViewsWithIds.put(R.id.tvInfo, 4);
    sViewsWithIds.put(R.id.tvWatch, 5);
    sViewsWithIds.put(R.id.spaceBottom, 6);
    sViewsWithIds.put(R.id.proHolder, 7);
    sViewsWithIds.put(R.id.tvAppNamePro, 8);
  }

  public long mDirtyFlags = -1L;

  public DialogRewardedAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots match slot 0 plus the eight ids; an id mapped past index 8 would not fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private DialogRewardedAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Tagging the root lets a later bind on this tree find this binding instead of building a
    // second one.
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
    // There are no expressions to evaluate, so the pass only resets the flags and
    // hasPendingBindings turns false.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
