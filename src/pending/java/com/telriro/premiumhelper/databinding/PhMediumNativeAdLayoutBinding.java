/*
 * Binds the medium native ad layout, whose root is a NativeAdView from the Google Mobile Ads
 * library, and keeps the root and the progress FrameLayout as fields. inflate builds the tree and
 * hands it to bind. bind looks up twelve child views in a fixed order, each one as a presence
 * check. The first one missing ends binding with a NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import qr.code.scanner.barcode.reader.R;

public final class PhMediumNativeAdLayoutBinding implements ViewBinding {

  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final FrameLayout progressLayout;

  public PhMediumNativeAdLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhMediumNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached; the caller has to
    // place it in a hierarchy.
    return PhMediumNativeAdLayoutBinding.bind(inflater.inflate(R.layout.ph_medium_native_ad_layout, null, false));
  }

  @NonNull
  public static PhMediumNativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left at the id that failed. For example, if
    // heading_layout is missing, the first two views have passed and the message names
    // heading_layout.
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      ConstraintLayout headingLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = (Button) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      // The root is cast only after five child lookups succeed. A root of another class therefore
      // throws ClassCastException only when those five views exist; a missing earlier view reports
      // a NullPointerException instead.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      ConstraintLayout nativeAdLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      // MediaView is the Google Mobile Ads media view; a view of any other class under this id
      // makes the cast throw ClassCastException.
      MediaView nativeAdMedia = (MediaView) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ChildViewFinder.findChildViewById(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      return new PhMediumNativeAdLayoutBinding(nativeAdView, progressLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. For
    // an id that is not a known resource it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
