/*
 * Binds the splash screen layout, whose root is a RelativeLayout. bind requires the logo image,
 * progress bar, title text and screen_shader children, in that order, and throws naming the first
 * absent one. On success it keeps only the root, so callers reach the children through getRoot.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.LayoutBinding;
import binding.LayoutViews;

import qr.code.scanner.barcode.reader.R;

public final class PhActivitySplashBinding implements LayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes the root as given. Unlike bind it runs no child checks, so a binding built directly may
   * wrap a tree that lacks these children.
   */
  public PhActivitySplashBinding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached from any parent, so the caller decides where getRoot is
    // added.
    return bind(inflater.inflate(R.layout.ph_activity_splash, null, false));
  }

  @NonNull
  public static PhActivitySplashBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    missingId: {
      id = R.id.ph_splash_logo_image;
      ImageView phSplashLogoImage = LayoutViews.findChildView(id, rootView);
      if (phSplashLogoImage == null) {
        break missingId;
      }

      id = R.id.ph_splash_progress;
      ProgressBar phSplashProgress = LayoutViews.findChildView(id, rootView);
      if (phSplashProgress == null) {
        break missingId;
      }

      id = R.id.ph_splash_title_text;
      TextView phSplashTitleText = LayoutViews.findChildView(id, rootView);
      if (phSplashTitleText == null) {
        break missingId;
      }

      id = R.id.screen_shader;
      LinearLayoutCompat screenShader = LayoutViews.findChildView(id, rootView);
      if (screenShader == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root type is changed.
      return new PhActivitySplashBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
