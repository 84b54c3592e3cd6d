/*
 * Binds the star rating dialog layout under a CardView root and keeps the root and the negative
 * button view. inflate builds the tree and passes it to bind. bind requires eleven child views in
 * order and throws a NullPointerException naming the first one missing, while stars_container is
 * looked up without being required.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import qr.code.scanner.barcode.reader.R;

public final class PhRateUsStarsBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final View negativeButton;

  public PhRateUsStarsBinding(@NonNull CardView rootView, @NonNull View negativeButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhRateUsStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root returns detached and the caller must attach it.
    return PhRateUsStarsBinding.bind(inflater.inflate(R.layout.ph_rate_us_stars, null, false));
  }

  @NonNull
  public static PhRateUsStarsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id at the view that failed. For example, if ivArrowHint
    // is missing, btnSendFeedback has passed and the message names ivArrowHint.
    missingId: {
      id = R.id.btnSendFeedback;
      TextView btnSendFeedback = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.ivArrowHint;
      ImageView ivArrowHint = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivArrowHint == null) {
        break missingId;
      }

      // This id takes its value from com.applovin.sdk.R rather than the app's R, so the layout's
      // container must resolve to that same id for the lookup to succeed.
      id = com.applovin.sdk.R.id.main_container;
      ConstraintLayout mainContainer = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rate_dialog_dismiss_button;
      ImageView rateDialogDismissButton = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateDialogDismissButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_negative_button;
      View rateDialogNegativeButton = ChildViewFinder.findChildViewById(id, rootView);
      if (rateDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_positive_button;
      TextView rateDialogPositiveButton = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.rvReactions;
      RecyclerView rvReactions = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvReactions == null) {
        break missingId;
      }

      id = R.id.star5guideline;
      // A Guideline is a ConstraintLayout helper view, but it is still required to exist under
      // this id.
      Guideline star5guideline = (Guideline) ChildViewFinder.findChildViewById(id, rootView);
      if (star5guideline == null) {
        break missingId;
      }

      // Optional view: its absence is not an error
      ConstraintLayout starsContainer = (ConstraintLayout) ChildViewFinder.findChildViewById(R.id.stars_container, rootView);

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all eleven required views are found, so a root of
      // another class fails only at that point; rateDialogNegativeButton becomes the
      // negativeButton field.
      return new PhRateUsStarsBinding((CardView) rootView, rateDialogNegativeButton);
    }
    // The message uses the package:type/entry form from getResourceName, which throws
    // Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
