/*
 * Concrete binding for the picker-options layout. The constructor maps the views into an array,
 * passes the two option rows to the parent, records this binding on the root and requests a first
 * pass. The layout binds no data, so the dirty-flag word only records whether that pass has run.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

public class DialogPickerOptionsBindingImpl extends DialogPickerOptionsBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills; slot 0 holds the LinearLayout root
   * cast below, so the ids start at 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layoutSelectPhoto, 1);
    sViewsWithIds.put(R.id.layoutTakePhoto, 2);
  }

  public long mDirtyFlags = -1L;

  public DialogPickerOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size of 3 covers slot 0 plus the two id slots; an id mapped past index 2 would not fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private DialogPickerOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
    // With nothing to write to the views, clearing the flags is the whole pass, after which
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
