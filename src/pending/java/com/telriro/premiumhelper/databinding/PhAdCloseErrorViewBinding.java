/*
 * Wraps the ad close error view layout, whose FrameLayout root is the only view kept. inflate
 * creates it with no parent, and bind checks no children.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

import qr.code.scanner.barcode.reader.R;

public final class PhAdCloseErrorViewBinding implements LayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  public PhAdCloseErrorViewBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhAdCloseErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ph_ad_close_error_view, null, false));
  }

  @NonNull
  public static PhAdCloseErrorViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; a root that is not a FrameLayout
    // fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhAdCloseErrorViewBinding((FrameLayout) rootView);
  }
}
