/*
 * Binds the one-time-offer relaunch screen layout and keeps only its ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind requires nine child views: a progress bar, a
 * purchase button, regular and struck price texts, a time text, title, offer and payment texts,
 * and a LinearLayout of prices. It throws a NullPointerException naming the first one missing.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import qr.code.scanner.barcode.reader.R;

public final class PhSampleActivityRelaunchOneTimeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public PhSampleActivityRelaunchOneTimeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhSampleActivityRelaunchOneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false leave the root detached; the caller attaches it.
    return PhSampleActivityRelaunchOneTimeBinding.bind(inflater.inflate(R.layout.ph_sample_activity_relaunch_one_time, null, false));
  }

  @NonNull
  public static PhSampleActivityRelaunchOneTimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup keeps its id for the message. For example, if
    // relaunch_premium_text_price_strike is missing, the three views before it have passed and the
    // message names relaunch_premium_text_price_strike.
    missingId: {
      id = R.id.relaunch_premium_progress;
      ProgressBar relaunchPremiumProgress = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumProgress == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_purchase_button;
      TextView relaunchPremiumPurchaseButton = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumPurchaseButton == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_text_price;
      TextView relaunchPremiumTextPrice = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumTextPrice == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_text_price_strike;
      TextView relaunchPremiumTextPriceStrike = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumTextPriceStrike == null) {
        break missingId;
      }

      id = R.id.relaunch_premium_text_time;
      TextView relaunchPremiumTextTime = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (relaunchPremiumTextTime == null) {
        break missingId;
      }

      // Only title_text is required here; subtitle_text, which the plain relaunch binding
      // requires, is not checked for this layout.
      id = R.id.title_text;
      TextView titleText = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      TextView tvOfferName = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tv_one_time_payment;
      TextView tvOneTimePayment = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvOneTimePayment == null) {
        break missingId;
      }

      id = R.id.view_prices;
      // The prices row must be a LinearLayout; another ViewGroup under view_prices makes the cast
      // throw ClassCastException.
      LinearLayout viewPrices = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (viewPrices == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine child checks pass.
      return new PhSampleActivityRelaunchOneTimeBinding((ConstraintLayout) rootView);
    }
    // getResourceName supplies the package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
