/*
 * Binds the fragment_create_clipboard_qr layout, a ConstraintLayout root with an action button and
 * a single clipboard text field. bind verifies five children in alphabetical id order and keeps
 * three of them alongside the root. It throws with the first missing id's resource name. inflate
 * is bind over a parent-less inflation.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qr.code.scanner.barcode.reader.R;

public final class FragmentCreateClipboardQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  /**
   * The editable field and its TextInputLayout wrapper are kept apart: text lives on
   * textInputEditTextClipboard, and layout-level state such as an error or hint lives on
   * textInputLayoutClipboard.
   */
  @NonNull
  public final TextInputEditText textInputEditTextClipboard;

  @NonNull
  public final TextInputLayout textInputLayoutClipboard;

  public FragmentCreateClipboardQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction,
      @NonNull TextInputEditText textInputEditTextClipboard,
      @NonNull TextInputLayout textInputLayoutClipboard) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.textInputEditTextClipboard = textInputEditTextClipboard;
    this.textInputLayoutClipboard = textInputLayoutClipboard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateClipboardQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return bind(inflater.inflate(R.layout.fragment_create_clipboard_qr, null, false));
  }

  @NonNull
  public static FragmentCreateClipboardQrBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // card_view and scroll_view are required but not kept; if card_view is missing while
      // button_action exists, the exception names card_view.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_clipboard;
      TextInputEditText textInputEditTextClipboard = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextClipboard == null) {
        break missingId;
      }

      id = R.id.text_input_layout_clipboard;
      TextInputLayout textInputLayoutClipboard = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutClipboard == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; only the root's type is still unchecked,
      // and this cast enforces it.
      return new FragmentCreateClipboardQrBinding((ConstraintLayout) rootView, buttonAction,
          textInputEditTextClipboard, textInputLayoutClipboard);
    }
    // getResourceName gives the full package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
