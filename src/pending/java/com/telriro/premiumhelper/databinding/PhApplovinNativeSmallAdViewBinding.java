/*
 * Binds the small native ad layout, whose root is a ConstraintLayout. bind looks up eleven
 * children, stops at the first missing one and throws with its resource name. It keeps the root,
 * the media view container and the progress layout, and drops the rest once their presence is
 * confirmed.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;
import binding.LayoutViews;

import qr.code.scanner.barcode.reader.R;

public final class PhApplovinNativeSmallAdViewBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the media_view_container lookup; non-null once bind returns.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  /**
   * Set from the progress_layout lookup, the last child bind checks.
   */
  @NonNull
  public final FrameLayout progressLayout;

  public PhApplovinNativeSmallAdViewBinding(@NonNull final ConstraintLayout rootView,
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
  public static PhApplovinNativeSmallAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root is returned detached for the
    // caller to attach.
    return bind(inflater.inflate(R.layout.ph_applovin_native_small_ad_view, null, false));
  }

  @NonNull
  public static PhApplovinNativeSmallAdViewBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      // Typed as LinearLayout here, while the medium ad binding types the same id as FrameLayout;
      // this local is only null-checked.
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

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = LayoutViews.findChildView(id, rootView);
      if (mediaViewContainer == null) {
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

      // The cast comes after six lookups, so a wrong root type throws ClassCastException only when
      // ad_choices_container through native_ad_call_to_action were all found.
      ConstraintLayout nativeAdView = (ConstraintLayout) rootView;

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

      // If only progress_layout is missing, all ten earlier checks pass and the message names
      // progress_layout.
      id = R.id.progress_layout;
      FrameLayout progressLayout = LayoutViews.findChildView(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      // Both kept children are the same objects returned by their lookups above.
      return new PhApplovinNativeSmallAdViewBinding(nativeAdView, mediaViewContainer,
          progressLayout);
    }
    // getResourceName turns the integer id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
