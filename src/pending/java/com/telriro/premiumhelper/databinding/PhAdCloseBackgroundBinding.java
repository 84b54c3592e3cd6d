/*
 * Wraps the ad close background layout, whose root is a FrameLayout. bind checks no children and
 * stores that single view in both fields.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

import qr.code.scanner.barcode.reader.R;

public final class PhAdCloseBackgroundBinding implements LayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * When built through bind, this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public PhAdCloseBackgroundBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhAdCloseBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ph_ad_close_background, null, false));
  }

  @NonNull
  public static PhAdCloseBackgroundBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the text rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new PhAdCloseBackgroundBinding(rootLayout, rootLayout);
  }
}
