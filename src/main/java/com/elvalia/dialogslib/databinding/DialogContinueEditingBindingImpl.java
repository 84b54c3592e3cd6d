/*
 * Concrete binding for the continue-editing layout: the constructor collects the three views with
 * ids into slots 1 to 3, passes them to the parent in its field order and registers itself on the
 * root view. The layout has no variables, so a bind pass only clears the dirty flag.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.dialogslib.R;

public class DialogContinueEditingBindingImpl extends DialogContinueEditingBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Slot numbers are indices into the array given to the private constructor. Slot 0 is the
      // root, which is why mapBindings is asked for 4 slots.
      sViewsWithIds.put(R.id.recyclerViewActions, 1);
      sViewsWithIds.put(R.id.layoutContinueEditing, 2);
      sViewsWithIds.put(R.id.layoutSaveToGallery, 3);
    }
  public long mDirtyFlags = -1;

  public DialogContinueEditingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private DialogContinueEditingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        ((LinearLayout) bindings[2])
        ,((LinearLayout) bindings[3])
        ,((RecyclerView) bindings[1])
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets the data binding library find it again from
    // the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
