/*
 * Binds the medium native ad layout, whose root is a ConstraintLayout. bind checks eight children
 * in order, throws with the resource name of the first one missing, and keeps the root, the ad
 * choices container and the media view container as fields. The last id checked, textView, is
 * taken from the com.applovin.mediation R class rather than the app's R.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;
import binding.LayoutViews;

import qr.code.scanner.barcode.reader.R;

public final class PhApplovinNativeMediumAdViewBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the ad_choices_container lookup and typed here as FrameLayout.
   */
  @NonNull
  public final FrameLayout adChoicesContainer;

  @NonNull
  public final FrameLayout mediaViewContainer;

  public PhApplovinNativeMediumAdViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout adChoicesContainer,
      @NonNull final FrameLayout mediaViewContainer) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.mediaViewContainer = mediaViewContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhApplovinNativeMediumAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation uses no parent, so the root comes back unattached.
    return bind(inflater.inflate(R.layout.ph_applovin_native_medium_ad_view, null, false));
  }

  @NonNull
  public static PhApplovinNativeMediumAdViewBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      FrameLayout adChoicesContainer = LayoutViews.findChildView(id, rootView);
      if (adChoicesContainer == null) {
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

      // This cast sits between the lookups. When the body and call to action are present but the
      // root is not a ConstraintLayout, ClassCastException is thrown before native_ad_icon is
      // looked up. If an earlier child is missing, the NullPointerException comes first.
      ConstraintLayout nativeAdView = (ConstraintLayout) rootView;

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = LayoutViews.findChildView(id, rootView);
      if (nativeAdIcon == null) {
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

      // If this lookup fails, the reported name comes from getResourceName on this id, so it shows
      // whatever package and entry that constant resolves to in the app's resources.
      id = com.applovin.mediation.R.id.textView;
      TextView textView = LayoutViews.findChildView(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The cast root becomes the binding's rootView.
      return new PhApplovinNativeMediumAdViewBinding(nativeAdView, adChoicesContainer,
          mediaViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
