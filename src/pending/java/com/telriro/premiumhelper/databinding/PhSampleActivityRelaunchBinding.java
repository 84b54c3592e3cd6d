/*
 * Binds the relaunch premium screen layout and keeps only its ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind requires a progress bar, a purchase button text, a
 * price text, a subtitle text and a title text, in that order, and throws a NullPointerException
 * naming the first one missing.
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

public final class PhSampleActivityRelaunchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public PhSampleActivityRelaunchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhSampleActivityRelaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned detached for the caller to
    // attach.
    return PhSampleActivityRelaunchBinding.bind(inflater.inflate(R.layout.ph_sample_activity_relaunch, null, false));
  }

  @NonNull
  public static PhSampleActivityRelaunchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view. For example, if
    // relaunch_premium_text_price is missing, the progress bar and purchase button have passed and
    // the message names relaunch_premium_text_price.
    missingId: {
      id = R.id.relaunch_premium_progress;
      ProgressBar relaunchPremiumProgress = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumProgress == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_purchase_button;
      // The purchase button is checked as a TextView, so any TextView subclass such as Button
      // passes the cast.
      TextView relaunchPremiumPurchaseButton = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumPurchaseButton == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_text_price;
      TextView relaunchPremiumTextPrice = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumTextPrice == null) {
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

      // The root cast comes after all five children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only then.
      return new PhSampleActivityRelaunchBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
