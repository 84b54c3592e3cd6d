/*
 * Binds a BasicActionDialogViewState to the basic action dialog, covering the title, an optional
 * description, and primary and secondary buttons with their text, text colour, background colour
 * and visibility. The constructor takes seven views out of the bindings array and sets dirty bit
 * 0x2. setViewState stores the new state and sets bit 0x1. executeBindings consumes both bits
 * under the object lock and copies every derived value onto the views in one pass.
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

public class DialogBasicActionBindingImpl extends DialogBasicActionBinding  {

  public final AppCompatTextView titleTextView;
  public final AppCompatTextView descriptionTextView;
  public final AppCompatTextView secondaryButtonTextView;
  public final AppCompatTextView primaryButtonTextView;
  /**
   * Starts at -1 so every bit is set, and the constructor then narrows it to 0x2.
   * hasPendingBindings reports true until executeBindings clears it.
   */
  public long mDirtyFlags = -1;

  public DialogBasicActionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.m(root, 7, null));
  }
  /**
   * Slots of the bindings array: 0 is an outer LinearLayout, 1 the title, 2 the description, 3 the
   * secondary row, 4 the secondary button text, 5 the primary row and 6 the primary button text.
   * The parent constructor receives slot 5 then slot 3 as primary and secondary.
   */
  private DialogBasicActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    this.mViewState = viewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    d();
    n();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and zeroed inside the lock. A setViewState call that lands while the views
    // are being updated therefore sets its bit again and is picked up by the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BasicActionDialogViewState viewState = mViewState;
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

    // With a null view state every value keeps its default from above: null texts, and 0 for
    // colours and visibilities. Since View.VISIBLE is 0, the description and the secondary row end
    // up shown and are handed null text.
    if (changed && viewState != null) {
        BasicActionDialogConfig config = viewState.config;
        Object description = config != null ? config.description : null;
        // The description is hidden whenever the config or its description is null, whatever
        // getDescriptionText returns.
        descriptionVisibility = description == null ? View.GONE : View.VISIBLE;
        secondaryButtonText = viewState.getSecondaryButtonText(d.getContext());
        secondaryButtonTextColor = viewState.getSecondaryButtonTextColor(d.getContext());
        Integer secondaryColor;
        // Example: a config with primaryButtonBackgroundColor 7 and no secondary colour gives
        // primaryBackgroundColor 7 and secondaryBackgroundColor Colors.colorWhiteTransparent.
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
        // The primary row is forced visible on every changed pass; only the secondary row takes
        // its visibility from the view state.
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
