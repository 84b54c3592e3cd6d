/*
 * Binds one history list row whose root is a `MaterialCardView`. `bind` casts the root first and
 * then finds the icon, the remove icon, the content text and the type text. It throws naming the
 * first missing id, or builds a binding that exposes the card under two names.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import qr.code.scanner.barcode.reader.R;

public final class ItemHistoryPageListBinding implements ViewBinding {
  public final MaterialCardView rootView;

  /**
   * Holds the same object as `rootView`, because `bind` passes the root in for both.
   */
  public final MaterialCardView cardView;

  public final AppCompatImageView imageViewIcon;

  public final AppCompatImageView imageViewRemove;

  public final MaterialTextView textViewContent;

  public final MaterialTextView textViewType;

  public ItemHistoryPageListBinding(MaterialCardView rootView,
      MaterialCardView cardView, AppCompatImageView imageViewIcon,
      AppCompatImageView imageViewRemove, MaterialTextView textViewContent,
      MaterialTextView textViewType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewIcon = imageViewIcon;
    this.imageViewRemove = imageViewRemove;
    this.textViewContent = textViewContent;
    this.textViewType = textViewType;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHistoryPageListBinding inflate(LayoutInflater inflater) {
    // The row is created without a parent, so whatever builds list rows must attach it.
    return bind(inflater.inflate(R.layout.item_history_page_list, null, false));
  }

  public static ItemHistoryPageListBinding bind(View rootView) {
    // This cast runs before any lookup, so a root of another type fails with `ClassCastException`
    // before any child id is checked.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // Stops at the first required child that is missing.
    int id;
    // The lookups run in the order icon, remove, content, type, and that order decides which id is
    // reported when more than one is missing.
    missingId: {
      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.image_view_remove;
      AppCompatImageView imageViewRemove =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
        break missingId;
      }

      id = R.id.text_view_content;
      MaterialTextView textViewContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      MaterialTextView textViewType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      return new ItemHistoryPageListBinding((MaterialCardView) rootView, cardView, imageViewIcon,
          imageViewRemove, textViewContent, textViewType);
    }
    // For example, if only `text_view_type` is missing, the first three lookups succeed and `id`
    // is left as `R.id.text_view_type`, whose resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
