/*
 * Binds the header layout and keeps only its ConstraintLayout root as a field. inflate builds the
 * view tree and passes it to bind. bind requires a crown image, a subtitle text and a title text,
 * checked in that order, and throws a NullPointerException naming the first one it cannot find.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import qr.code.scanner.barcode.reader.R;

public final class PhHeaderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public PhHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, so the caller must
    // add it to a hierarchy itself.
    return PhHeaderBinding.bind(inflater.inflate(R.layout.ph_header, null, false));
  }

  @NonNull
  public static PhHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried. For
    // example, if subtitle_text is missing, the crown image has already passed, the return is
    // skipped and the message names subtitle_text.
    missingId: {
      id = R.id.crown_image;
      ImageView crownImage = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (crownImage == null) {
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

      return new PhHeaderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
