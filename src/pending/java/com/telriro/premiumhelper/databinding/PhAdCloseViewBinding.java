/*
 * Binds the ad close view layout, rooted in a CardView. bind requires the confirm_exit_text,
 * ph_ad_close_container and ph_ad_close_progress children and throws with the resource name of the
 * first one missing. On success it keeps the root and the close container; the text and progress
 * bar are checked but not stored.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.LayoutBinding;
import binding.LayoutViews;

import qr.code.scanner.barcode.reader.R;

public final class PhAdCloseViewBinding implements LayoutBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Set from the ph_ad_close_container lookup, so it is non-null after a successful bind.
   */
  @NonNull
  public final FrameLayout phAdCloseContainer;

  public PhAdCloseViewBinding(@NonNull final CardView rootView,
      @NonNull final FrameLayout phAdCloseContainer) {
    this.rootView = rootView;
    this.phAdCloseContainer = phAdCloseContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhAdCloseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ph_ad_close_view, null, false));
  }

  @NonNull
  public static PhAdCloseViewBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    // If confirm_exit_text is absent, the later lookups are skipped and the message names
    // confirm_exit_text.
    missingId: {
      id = R.id.confirm_exit_text;
      TextView confirmExitText = LayoutViews.findChildView(id, rootView);
      if (confirmExitText == null) {
        break missingId;
      }

      id = R.id.ph_ad_close_container;
      FrameLayout phAdCloseContainer = LayoutViews.findChildView(id, rootView);
      if (phAdCloseContainer == null) {
        break missingId;
      }

      id = R.id.ph_ad_close_progress;
      ProgressBar phAdCloseProgress = LayoutViews.findChildView(id, rootView);
      if (phAdCloseProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new PhAdCloseViewBinding((CardView) rootView, phAdCloseContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
