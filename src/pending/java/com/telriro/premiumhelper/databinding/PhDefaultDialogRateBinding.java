/*
 * Binds the default rate dialog layout, rooted in a CardView. bind requires a guideline, three
 * ImageView buttons for dismiss, negative and positive, a subtitle and a title. It keeps only the
 * root, so the buttons have to be reached through getRoot.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import binding.LayoutBinding;
import binding.LayoutViews;

import qr.code.scanner.barcode.reader.R;

public final class PhDefaultDialogRateBinding implements LayoutBinding {
  @NonNull
  public final CardView rootView;

  public PhDefaultDialogRateBinding(@NonNull final CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhDefaultDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the CardView root unattached.
    return bind(inflater.inflate(R.layout.ph_default_dialog_rate, null, false));
  }

  @NonNull
  public static PhDefaultDialogRateBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    missingId: {
      id = R.id.guideline;
      // Guideline is a ConstraintLayout helper view, but it must still be present for bind to
      // succeed.
      Guideline guideline = LayoutViews.findChildView(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rate_dialog_dismiss_button;
      ImageView rateDialogDismissButton = LayoutViews.findChildView(id, rootView);
      if (rateDialogDismissButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_negative_button;
      ImageView rateDialogNegativeButton = LayoutViews.findChildView(id, rootView);
      if (rateDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.rate_dialog_positive_button;
      ImageView rateDialogPositiveButton = LayoutViews.findChildView(id, rootView);
      if (rateDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = LayoutViews.findChildView(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      // The title id comes from the com.applovin.sdk R class rather than the app's R. A failure
      // here is reported under whatever name that id resolves to.
      id = com.applovin.sdk.R.id.title;
      TextView title = LayoutViews.findChildView(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; no child is stored.
      return new PhDefaultDialogRateBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
