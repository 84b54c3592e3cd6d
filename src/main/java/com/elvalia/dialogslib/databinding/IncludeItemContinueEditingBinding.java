/*
 * Binding of one continue-editing row, holding its icon, container and label.
 */
package com.elvalia.dialogslib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elvalia.dialogslib.continueediting.ContinueEditingItem;

/**
 * binding for include_item_continue_editing: one action row with its icon and label.
 */
public abstract class IncludeItemContinueEditingBinding extends DialogslibBinding {
  public final AppCompatImageView icon;

  public final LinearLayout container;

  public final AppCompatTextView label;

  public ContinueEditingItem mContinueEditingItem;

  public IncludeItemContinueEditingBinding(Object _bindingComponent, View _root,
      AppCompatImageView icon, LinearLayout container, AppCompatTextView label) {
    super(_bindingComponent, _root);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  /**
   * EditActionAdapter.onBindViewHolder calls this with each row's item and then calls
   * executePendingBindings, so the row reflects the item before it is drawn.
   */
  public abstract void setContinueEditingItem(ContinueEditingItem continueEditingItem);
}
