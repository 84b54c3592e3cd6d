/*
 * Binds the start-like-pro screen layout and keeps only its ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind requires a purchase button, price, progress and terms
 * views, a limited-trial button, and subtitle and title texts, in that order, and throws a
 * NullPointerException naming the first one missing.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import qr.code.scanner.barcode.reader.R;

public final class PhSampleActivityStartLikeProBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public PhSampleActivityStartLikeProBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhSampleActivityStartLikeProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // attach it.
    return PhSampleActivityStartLikeProBinding.bind(inflater.inflate(R.layout.ph_sample_activity_start_like_pro, null, false));
  }

  @NonNull
  public static PhSampleActivityStartLikeProBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id at the failing view. For example, if
    // start_like_pro_progress is missing, the purchase button and price text have passed and the
    // message names start_like_pro_progress.
    missingId: {
      id = R.id.start_like_pro_premium_purchase_button;
      TextView startLikeProPurchaseButton = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (startLikeProPurchaseButton == null) {
        break missingId;
      }

      id = R.id.start_like_pro_price_text;
      TextView startLikeProPriceText = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (startLikeProPriceText == null) {
        break missingId;
      }

      id = R.id.start_like_pro_progress;
      ProgressBar startLikeProProgress = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (startLikeProProgress == null) {
        break missingId;
      }

      id = R.id.start_like_pro_terms_text;
      TextView startLikeProTermsText = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (startLikeProTermsText == null) {
        break missingId;
      }

      // Both buttons are checked as TextView, so any TextView subclass such as Button satisfies
      // the cast.
      id = R.id.start_like_pro_try_limited_button;
      TextView startLikeProTryLimitedButton = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (startLikeProTryLimitedButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs after all seven children are found, so a root of the wrong class throws
      // ClassCastException only then.
      return new PhSampleActivityStartLikeProBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the package:type/entry name for the failing id and throws
    // Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
