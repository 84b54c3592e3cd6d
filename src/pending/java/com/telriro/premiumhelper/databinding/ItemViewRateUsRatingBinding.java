/*
 * Wraps the inflated rate-us rating item layout. inflate builds the view tree with no parent, and
 * bind checks that the ivReaction and resizer children exist before keeping the ConstraintLayout
 * root and resizer as final fields. If a child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;
import binding.LayoutViews;

import qr.code.scanner.barcode.reader.R;

public final class ItemViewRateUsRatingBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View resizer;

  public ItemViewRateUsRatingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View resizer) {
    this.rootView = rootView;
    this.resizer = resizer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRateUsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's own root unattached, so
    // attaching getRoot is left to the caller.
    return bind(inflater.inflate(R.layout.item_view_rate_us_rating, null, false));
  }

  @NonNull
  public static ItemViewRateUsRatingBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    missingId: {
      id = R.id.ivReaction;
      ImageView ivReaction = LayoutViews.findChildView(id, rootView);
      if (ivReaction == null) {
        break missingId;
      }

      id = R.id.resizer;
      View resizer = LayoutViews.findChildView(id, rootView);
      if (resizer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; ivReaction must
      // be present but is not kept.
      return new ItemViewRateUsRatingBinding((ConstraintLayout) rootView, resizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
