package com.elvalia.dialogslib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of this library's bindings with the members their generated form would add to each: no
 * binding here observes a field or is given a variable by its BR id, so both answer false, and
 * invalidateAll asks for a rebind.
 */
public abstract class DialogslibBinding extends ViewDataBinding {
  protected DialogslibBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
