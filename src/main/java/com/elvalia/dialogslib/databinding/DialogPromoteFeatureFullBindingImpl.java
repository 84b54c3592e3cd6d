/*
 * Drives the full promotion dialog from a PromotionState. The constructor maps the views, keeps
 * the countdown text and icon image as extra fields and marks an initial pass. setPromotionState
 * stores the state, flags it dirty and requests a rebind; executeBindings then snapshots the flags
 * under the lock, clears them and writes text, visibility and clickability in one go.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.elvalia.dialogslib.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvalia.dialogslib.promotefeaturefull.PromotionState;

public class DialogPromoteFeatureFullBindingImpl extends DialogPromoteFeatureFullBinding {

  /**
   * Slots 4 to 6 come from these ids; slots 0 to 3 are the root, content layout, countdown text
   * and icon, which carry bound values.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viewPagerPromotion, 4);
    sViewsWithIds.put(R.id.layoutActionButton, 5);
    sViewsWithIds.put(R.id.textViewAction, 6);
  }

  public long mDirtyFlags = -1L;
  /**
   * Countdown label and its companion icon; once a state is present their visibilities are always
   * set as opposites.
   */
  public final AppCompatTextView mboundView2;
  public final AppCompatImageView mboundView3;

  public DialogPromoteFeatureFullBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DialogPromoteFeatureFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (ViewPager) bindings[4]
        );
    this.layoutContent.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // bit 0x2 marks the first full refresh; executeBindings() masks with 0x3, so the views get
      // written even before any state is set.
      mDirtyFlags = 0x2L;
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
    long dirtyFlags;
    synchronized(this) {
      // Because the flags are copied and zeroed under the lock, a setPromotionState that arrives
      // mid-pass sets a fresh bit and earns another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PromotionState promotionState = this.mPromotionState;
    long promotionStateChanged = dirtyFlags & 0x3L;
    boolean actionClickable = false;
    String countdownText;
    int countdownVisibility;
    int iconVisibility;
    // showingState must not be null here, since switching on a null enum throws
    // NullPointerException.
    if (promotionStateChanged != 0 && promotionState != null) {
      // once completed, the action becomes clickable and the icon replaces the countdown
      switch (promotionState.showingState) {
        case COMPLETED:
          actionClickable = true;
          countdownVisibility = View.GONE;
          iconVisibility = View.VISIBLE;
          break;
        default:
          countdownVisibility = View.VISIBLE;
          iconVisibility = View.GONE;
          break;
      }
      // The countdown is formatted with String.valueOf and no unit is added; for example, a
      // countdown of 5 becomes the text "5".
      countdownText = String.valueOf(promotionState.countdown);
    } else {
      // With no state, the text is cleared, both views stay visible, and the content layout is
      // left unclickable because actionClickable keeps its false default.
      countdownText = null;
      countdownVisibility = View.VISIBLE;
      iconVisibility = View.VISIBLE;
    }
    if (promotionStateChanged != 0) {
      this.layoutContent.setClickable(actionClickable);
      TextViewBindingAdapter.setText(this.mboundView2, countdownText);
      this.mboundView2.setVisibility(countdownVisibility);
      this.mboundView3.setVisibility(iconVisibility);
    }
  }

  @Override
  public final void setPromotionState(PromotionState promotionState) {
    // The field is written outside the lock; the flag bit set under it is what makes the next pass
    // read the new value.
    this.mPromotionState = promotionState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyChange informs observers registered on this binding, and requestRebind then schedules
    // executeBindings rather than running it here.
    notifyChange();
    requestRebind();
  }
}
