/*
 * Binds the fragment_create_contact_qr contact form. Its ConstraintLayout root holds a scroll
 * view, a card with its container, an action button, and six text fields for name, phone, email,
 * organization, address and notes. bind looks up sixteen children in alphabetical id order and
 * throws naming the first missing one. On success it keeps the six edit texts, the name layout and
 * four other views. inflate hands a parent-less inflation to bind, and getRoot returns that same
 * root.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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

public final class FragmentCreateContactQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  /**
   * Here cardView and scrollView are kept as fields, unlike in the barcode and clipboard bindings,
   * so callers hold direct references to the card and the scroll view.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * cardViewContainer is read as FrameLayout; another element class under card_view_container
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final FrameLayout cardViewContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each of the six edit-text fields comes from the text_input_edit_text_ id with the same suffix,
   * for example textInputEditTextPhone from R.id.text_input_edit_text_phone.
   */
  @NonNull
  public final TextInputEditText textInputEditTextAddress;

  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputEditText textInputEditTextName;

  @NonNull
  public final TextInputEditText textInputEditTextNotes;

  @NonNull
  public final TextInputEditText textInputEditTextOrganization;

  @NonNull
  public final TextInputEditText textInputEditTextPhone;

  /**
   * Only the name field's TextInputLayout is kept. The other five layouts are checked in bind but
   * have no field, so the binding gives direct access to layout-level state such as an error
   * message only for the name field.
   */
  @NonNull
  public final TextInputLayout textInputLayoutName;

  /**
   * Assigns the twelve references without checking them; bind is what guarantees each one was
   * found.
   */
  public FragmentCreateContactQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull MaterialCardView cardView,
      @NonNull FrameLayout cardViewContainer, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText textInputEditTextAddress,
      @NonNull TextInputEditText textInputEditTextEmail,
      @NonNull TextInputEditText textInputEditTextName,
      @NonNull TextInputEditText textInputEditTextNotes,
      @NonNull TextInputEditText textInputEditTextOrganization,
      @NonNull TextInputEditText textInputEditTextPhone,
      @NonNull TextInputLayout textInputLayoutName) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cardView = cardView;
    this.cardViewContainer = cardViewContainer;
    this.scrollView = scrollView;
    this.textInputEditTextAddress = textInputEditTextAddress;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputEditTextNotes = textInputEditTextNotes;
    this.textInputEditTextOrganization = textInputEditTextOrganization;
    this.textInputEditTextPhone = textInputEditTextPhone;
    this.textInputLayoutName = textInputLayoutName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateContactQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is detached until the caller attaches it.
    return bind(inflater.inflate(R.layout.fragment_create_contact_qr, null, false));
  }

  @NonNull
  public static FragmentCreateContactQrBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_container;
      FrameLayout cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The edit texts are looked up before the layouts because the order is alphabetical by id
      // name. So a missing edit text is reported even when its layout is also missing.
      id = R.id.text_input_edit_text_address;
      TextInputEditText textInputEditTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAddress == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_email;
      TextInputEditText textInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEmail == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_name;
      TextInputEditText textInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextName == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_notes;
      TextInputEditText textInputEditTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNotes == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_organization;
      TextInputEditText textInputEditTextOrganization = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextOrganization == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_phone;
      TextInputEditText textInputEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPhone == null) {
        break missingId;
      }

      // text_input_layout_address and text_input_layout_email are required but dropped after the
      // check. Removing either from the layout makes bind throw even though the binding exposes no
      // reference to it.
      id = R.id.text_input_layout_address;
      TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      // This is the one layout lookup whose result reaches the constructor.
      id = R.id.text_input_layout_name;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      // The notes, organization and phone layouts follow the same required-but-not-kept rule as
      // the address and email layouts.
      id = R.id.text_input_layout_notes;
      TextInputLayout textInputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.text_input_layout_organization;
      TextInputLayout textInputLayoutOrganization = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOrganization == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      // By here all sixteen lookups returned non-null; the cast of rootView is the only remaining
      // check and throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentCreateContactQrBinding((ConstraintLayout) rootView, buttonAction, cardView,
          cardViewContainer, scrollView, textInputEditTextAddress, textInputEditTextEmail,
          textInputEditTextName, textInputEditTextNotes, textInputEditTextOrganization,
          textInputEditTextPhone, textInputLayoutName);
    }
    // id still holds the constant from the failed step. With both the phone and name layouts
    // missing, it is text_input_layout_name, because name sorts first and is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
