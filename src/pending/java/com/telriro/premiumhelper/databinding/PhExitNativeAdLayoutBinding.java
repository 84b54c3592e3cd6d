/*
 * Binds the exit native ad layout, whose root is a Google Mobile Ads NativeAdView. bind checks
 * twelve children in order, including a MediaView and a rating bar, and throws naming the first
 * one absent. It keeps only the root and the progress layout, so other children must be found
 * again through getRoot.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;
import binding.LayoutViews;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import qr.code.scanner.barcode.reader.R;

public final class PhExitNativeAdLayoutBinding implements LayoutBinding {
  /**
   * Typed as NativeAdView, so callers can use its ad-specific methods without casting getRoot.
   */
  @NonNull
  public final NativeAdView rootView;

  /**
   * Set from the progress_layout lookup, the eleventh of the twelve checks.
   */
  @NonNull
  public final FrameLayout progressLayout;

  public PhExitNativeAdLayoutBinding(@NonNull final NativeAdView rootView,
      @NonNull final FrameLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhExitNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller attaches getRoot.
    return bind(inflater.inflate(R.layout.ph_exit_native_ad_layout, null, false));
  }

  @NonNull
  public static PhExitNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      // Typed as LinearLayout; the local is discarded and serves only as a presence check.
      LinearLayout adChoicesContainer = LayoutViews.findChildView(id, rootView);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = LayoutViews.findChildView(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      ConstraintLayout headingLayout = LayoutViews.findChildView(id, rootView);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = LayoutViews.findChildView(id, rootView);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = LayoutViews.findChildView(id, rootView);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = LayoutViews.findChildView(id, rootView);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      ConstraintLayout nativeAdLayout = LayoutViews.findChildView(id, rootView);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      // MediaView is the Google Mobile Ads view type for ad media; it is checked here but not
      // kept.
      MediaView nativeAdMedia = LayoutViews.findChildView(id, rootView);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = LayoutViews.findChildView(id, rootView);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = LayoutViews.findChildView(id, rootView);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = LayoutViews.findChildView(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The rating bar is the last check, so if only it is missing, every other lookup succeeds
      // first and the message names rating_bar.
      RatingBar ratingBar = LayoutViews.findChildView(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast follows all twelve lookups, so a root that is not a NativeAdView throws
      // ClassCastException only after every child was found.
      return new PhExitNativeAdLayoutBinding((NativeAdView) rootView, progressLayout);
    }
    // getResourceName gives a package:type/entry string, which becomes the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
