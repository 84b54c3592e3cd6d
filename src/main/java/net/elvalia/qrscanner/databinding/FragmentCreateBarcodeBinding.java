/*
 * Binds the fragment_create_barcode layout: a ConstraintLayout root with an action button, an
 * input-type row, and a text field made of a TextInputLayout and the TextInputEditText inside it.
 * bind checks seven ids in alphabetical order and keeps five in final fields. It throws naming the
 * first missing id. inflate feeds a parent-less inflation to bind, and getRoot hands back that
 * same root.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import qr.code.scanner.barcode.reader.R;

public final class FragmentCreateBarcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final LinearLayoutCompat inputTypeContainer;

  /**
   * The edit text and its wrapping layout are separate fields. Typed text is read from
   * textInputEditText, while layout-level state such as an error or hint belongs to
   * textInputLayoutText.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayoutText;

  @NonNull
  public final MaterialTextView textViewInputType;

  public FragmentCreateBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull LinearLayoutCompat inputTypeContainer,
      @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayoutText,
      @NonNull MaterialTextView textViewInputType) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.inputTypeContainer = inputTypeContainer;
    this.textInputEditText = textInputEditText;
    this.textInputLayoutText = textInputLayoutText;
    this.textViewInputType = textViewInputType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the root comes back unattached.
    return bind(inflater.inflate(R.layout.fragment_create_barcode, null, false));
  }

  @NonNull
  public static FragmentCreateBarcodeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // card_view and scroll_view must be present for bind to return, yet the binding keeps no
      // field for either.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.input_type_container;
      LinearLayoutCompat inputTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeContainer == null) {
        break missingId;
      }

      // scroll_view is read as android.widget.ScrollView, so a layout element of another class
      // under this id throws ClassCastException at this assignment.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout_text;
      TextInputLayout textInputLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutText == null) {
        break missingId;
      }

      id = R.id.text_view_input_type;
      MaterialTextView textViewInputType = ViewBindings.findChildViewById(rootView, id);
      if (textViewInputType == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout, because the lookups above
      // do not check the root's own type.
      return new FragmentCreateBarcodeBinding((ConstraintLayout) rootView, buttonAction,
          inputTypeContainer, textInputEditText, textInputLayoutText, textViewInputType);
    }
    // On failure id still holds the constant of the first missing child, for example
    // R.id.card_view when the button exists but the card does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
