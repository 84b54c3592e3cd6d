/*
 * Binds a small native ad layout that already exists in a view tree and keeps the root and the
 * progress FrameLayout. With no inflate method, callers pass an existing view to bind. bind
 * requires eleven child views in a fixed order and throws a NullPointerException naming the first
 * one missing. It checks the same ids as the medium ad binding except rating_bar, and it never
 * casts the root.
 */
package com.telriro.premiumhelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import com.google.android.gms.ads.nativead.MediaView;

import qr.code.scanner.barcode.reader.R;

public final class PhSmallNativeAdCommonLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout progressLayout;

  public PhSmallNativeAdCommonLayoutBinding(@NonNull View rootView,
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
  public static PhSmallNativeAdCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still at that view. For example, if native_ad_icon is
    // missing, the five views before it have passed and the message names native_ad_icon.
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
      // A view of any class other than the Google Mobile Ads MediaView under this id makes the
      // cast throw ClassCastException.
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

      // The root is stored as the same object the caller passed in, with no cast or copy.
      return new PhSmallNativeAdCommonLayoutBinding(rootView, progressLayout);
    }
    // getResourceName yields the package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
