/*
 * Binds the exit native ad layout, whose root is a FrameLayout. bind looks up thirteen required
 * children in a fixed order, stops at the first one missing and reports it by resource name. When
 * all are present it keeps only the root, the media view container and the progress layout as
 * fields, so any other child has to be found again through getRoot.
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

import qr.code.scanner.barcode.reader.R;

public final class MaxExitAdNativeLayoutBinding implements LayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set from the media_view_container lookup in bind; final, so it is never replaced after
   * construction.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  /**
   * Set from the progress_layout lookup in bind; like the other view fields it is final and
   * non-null after a successful bind.
   */
  @NonNull
  public final FrameLayout progressLayout;

  public MaxExitAdNativeLayoutBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout mediaViewContainer, @NonNull final FrameLayout progressLayout) {
    this.rootView = rootView;
    this.mediaViewContainer = mediaViewContainer;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxExitAdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root bind receives is detached from
    // any container.
    return bind(inflater.inflate(R.layout.max_exit_ad_native_layout, null, false));
  }

  @NonNull
  public static MaxExitAdNativeLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    // The checks run in the order listed, so if two children are missing the message names the
    // earlier one, for example ad_choices_container rather than title_text_view.
    missingId: {
      id = R.id.ad_choices_container;
      // The result is typed as LinearLayout, but this local is dropped after the block and serves
      // only as a presence check.
      LinearLayout adChoicesContainer = LayoutViews.findChildView(id, rootView);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = LayoutViews.findChildView(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.ad_options_view;
      LinearLayout adOptionsView = LayoutViews.findChildView(id, rootView);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.advertiser_textView;
      TextView advertiserTextView = LayoutViews.findChildView(id, rootView);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = LayoutViews.findChildView(id, rootView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = LayoutViews.findChildView(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      ConstraintLayout headingLayout = LayoutViews.findChildView(id, rootView);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = LayoutViews.findChildView(id, rootView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = LayoutViews.findChildView(id, rootView);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      ConstraintLayout nativeAdLayout = LayoutViews.findChildView(id, rootView);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = LayoutViews.findChildView(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = LayoutViews.findChildView(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = LayoutViews.findChildView(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, and only after all
      // thirteen lookups have passed.
      return new MaxExitAdNativeLayoutBinding((FrameLayout) rootView, mediaViewContainer,
          progressLayout);
    }
    // Resources.getResourceName gives the package:type/entry form, so the exception text carries
    // the readable id name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
