/*
 * Binds a barcode-format option row: a `ConstraintLayout` holding a card, an icon and a type
 * label. `bind` requires all three children, but the binding keeps only the card and the label.
 * Code that needs the icon must add a field and a constructor parameter for it.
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

public final class ItemSelectTypeBarcodeFormatBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  public final MaterialTextView textViewType;

  public ItemSelectTypeBarcodeFormatBinding(ConstraintLayout rootView,
      MaterialCardView cardView, MaterialTextView textViewType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewType = textViewType;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSelectTypeBarcodeFormatBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_type_barcode_format, null, false));
  }

  public static ItemSelectTypeBarcodeFormatBinding bind(View rootView) {
    // Stops at the first required child that is missing.
    int id;
    missingId: {
      // The card is looked up first, so a layout missing both the card and the label reports
      // `card_view`.
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The icon must be present for `bind` to succeed, but it is dropped after this check and
      // cannot be reached through the binding.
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

      // The root cast happens only after all three lookups pass. A root of the wrong type raises
      // `ClassCastException` instead of the missing-view message.
      return new ItemSelectTypeBarcodeFormatBinding((ConstraintLayout) rootView, cardView, textViewType);
    }
    // Reached only through a break, so `id` is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
