/*
 * Binds a barcode-type option row: a `ConstraintLayout` root with a card, an icon and a type
 * label. `bind` requires all three and stores each of them. `inflate` creates the row unattached,
 * leaving it to the caller to add it to a parent.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import qr.code.scanner.barcode.reader.R;

public final class ItemSelectTypeBarcodeTypeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  /**
   * Unlike the barcode-format row, this binding keeps the icon, so callers can set its image
   * directly.
   */
  public final AppCompatImageView imageViewIcon;

  public final MaterialTextView textViewType;

  public ItemSelectTypeBarcodeTypeBinding(ConstraintLayout rootView,
      MaterialCardView cardView, AppCompatImageView imageViewIcon,
      MaterialTextView textViewType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewIcon = imageViewIcon;
    this.textViewType = textViewType;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSelectTypeBarcodeTypeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_type_barcode_type, null, false));
  }

  public static ItemSelectTypeBarcodeTypeBinding bind(View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // Lookups run card, icon, label, and the first null ends the block with `id` naming that view.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      MaterialTextView textViewType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `ConstraintLayout`; this check happens
      // only after all children are found.
      return new ItemSelectTypeBarcodeTypeBinding((ConstraintLayout) rootView, cardView,
          imageViewIcon, textViewType);
    }
    // For example, a layout lacking only `image_view_icon` stops at the second lookup, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
