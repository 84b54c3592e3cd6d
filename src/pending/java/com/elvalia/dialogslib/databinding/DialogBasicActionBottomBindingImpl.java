/*
 * Binds a BasicActionDialogViewState to the dialog_basic_action_bottom layout, using the same slot
 * layout, dirty bits and value rules as DialogBasicActionBindingImpl. Construction reads seven
 * views from the bindings array, clears their tags, registers the binding on the root under
 * BindingIds.dataBinding and sets dirty bit 0x2. setViewState adds bit 0x1. executeBindings takes
 * and clears both bits under the lock, derives texts, colours and visibilities from the state and
 * its config, and writes them to the views whenever either bit was set.
 */
package com.elvalia.dialogslib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingres.BindingIds;

import colorbinding.ColorBindings;

import com.elvalia.dialogslib.basic.BasicActionDialogConfig;

import dialogsres.Colors;

import textbinding.TextBindings;

import viewstate.BasicActionDialogViewState;

public class DialogBasicActionBottomBindingImpl extends DialogBasicActionBottomBinding  {

  public final AppCompatTextView titleTextView;
  public final AppCompatTextView descriptionTextView;
  public final AppCompatTextView secondaryButtonTextView;
  public final AppCompatTextView primaryButtonTextView;
  /**
   * Begins as -1 with all bits set and is replaced by 0x2 in the constructor, so a freshly built
   * binding always reports pending bindings.
   */
  public long mDirtyFlags = -1;

  public DialogBasicActionBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.m(root, 7, null));
  }
  /**
   * Array slots 5 and 3 become primaryLayout and secondaryLayout through the parent constructor.
   * Slot 0 is an outer LinearLayout whose tag is only cleared. Slots 1, 2, 4 and 6 are the title,
   * description, secondary button text and primary button text.
   */
  private DialogBasicActionBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        ((LinearLayout) bindings[5])
        ,((LinearLayout) bindings[3])
        );
    this.primaryLayout.setTag(null);
    this.secondaryLayout.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleTextView = (AppCompatTextView) bindings[1];
    this.titleTextView.setTag(null);
    this.descriptionTextView = (AppCompatTextView) bindings[2];
    this.descriptionTextView.setTag(null);
    this.secondaryButtonTextView = (AppCompatTextView) bindings[4];
    this.secondaryButtonTextView.setTag(null);
    this.primaryButtonTextView = (AppCompatTextView) bindings[6];
    this.primaryButtonTextView.setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    n();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setViewState(BasicActionDialogViewState viewState) {
    // The state is stored before bit 0x1 is raised, so a pass that sees the bit also sees the new
    // state.
    this.mViewState = viewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    d();
    n();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BasicActionDialogViewState viewState = mViewState;
    // The mask 0x3 covers both the view state bit and the constructor bit, so the first pass after
    // construction writes to the views even when setViewState was never called.
    boolean changed = (dirtyFlags & 0x3L) != 0;

    String titleText = null;
    String descriptionText = null;
    String secondaryButtonText = null;
    String primaryButtonText = null;
    int descriptionVisibility = 0;
    int secondaryButtonTextColor = 0;
    int secondaryBackgroundColor = 0;
    int primaryBackgroundColor = 0;
    int primaryButtonTextColor = 0;
    int secondaryButtonVisibility = 0;

    if (changed && viewState != null) {
        BasicActionDialogConfig config = viewState.config;
        Object description = config != null ? config.description : null;
        // Visibility depends on config.description alone: a null config or a null description
        // gives View.GONE, and anything else gives View.VISIBLE.
        descriptionVisibility = description == null ? View.GONE : View.VISIBLE;
        secondaryButtonText = viewState.getSecondaryButtonText(d.getContext());
        secondaryButtonTextColor = viewState.getSecondaryButtonTextColor(d.getContext());
        Integer secondaryColor;
        // The assignment inside the condition reads the nullable Integer once. When it is null, or
        // config is null, the Colors default is used instead, as with the primary colour below.
        if (config != null && (secondaryColor = config.secondaryButtonBackgroundColor) != null) {
          secondaryBackgroundColor = secondaryColor;
        } else {
          secondaryBackgroundColor = Colors.colorWhiteTransparent;
        }
        primaryButtonText = viewState.getPrimaryButtonText(d.getContext());
        Integer primaryColor;
        if (config != null && (primaryColor = config.primaryButtonBackgroundColor) != null) {
          primaryBackgroundColor = primaryColor;
        } else {
          primaryBackgroundColor = Colors.colorActionPrimaryDefault;
        }
        primaryButtonTextColor = viewState.getPrimaryButtonTextColor(d.getContext());
        descriptionText = viewState.getDescriptionText(d.getContext());
        secondaryButtonVisibility = viewState.getSecondaryButtonVisibility();
        titleText = viewState.getTitleText(d.getContext());
    }
    if (changed) {
        // Every value is written on each changed pass. With a null view state the views are
        // therefore reset to the defaults: null texts, colour 0 and visibility 0, which is
        // View.VISIBLE.
        this.primaryLayout.setVisibility(View.VISIBLE);
        ColorBindings.setBackgroundColorRes(this.primaryLayout, primaryBackgroundColor);
        this.secondaryLayout.setVisibility(secondaryButtonVisibility);
        ColorBindings.setBackgroundColorRes(this.secondaryLayout, secondaryBackgroundColor);
        TextBindings.setText(this.titleTextView, titleText);
        TextBindings.setText(this.descriptionTextView, descriptionText);
        this.descriptionTextView.setVisibility(descriptionVisibility);
        TextBindings.setText(this.secondaryButtonTextView, secondaryButtonText);
        this.secondaryButtonTextView.setTextColor(secondaryButtonTextColor);
        TextBindings.setText(this.primaryButtonTextView, primaryButtonText);
        this.primaryButtonTextView.setTextColor(primaryButtonTextColor);
    }
  }
}
