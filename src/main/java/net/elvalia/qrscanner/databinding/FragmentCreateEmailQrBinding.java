/*
 * Gives a screen typed, direct references to the views of the email QR creation layout, so it can
 * read the recipient, subject and body inputs and handle the action button. inflate builds the
 * layout without a parent and passes it to bind. bind looks up each required child by ID in a
 * fixed order and either constructs the binding or throws, naming the first view it could not
 * find. getRoot returns the top view for the caller to attach.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qr.code.scanner.barcode.reader.R;

/**
 * A binding returned by bind has no null fields, because bind checks every lookup before it calls
 * the constructor; the public constructor itself checks nothing.
 */
public final class FragmentCreateEmailQrBinding implements ViewBinding {

    /**
     * bind casts the view it is given to ConstraintLayout, so a layout with another root type
     * fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton buttonAction;

    public final MaterialCardView cardView;

    public final FrameLayout cardViewContainer;

    public final ScrollView scrollView;

    public final TextInputEditText textInputEditTextBody;

    public final TextInputEditText textInputEditTextSubject;

    public final TextInputEditText textInputEditTextTo;

    public final TextInputLayout textInputLayoutTo;

    public FragmentCreateEmailQrBinding(ConstraintLayout rootView, MaterialButton buttonAction, MaterialCardView cardView, FrameLayout cardViewContainer, ScrollView scrollView, TextInputEditText textInputEditTextBody, TextInputEditText textInputEditTextSubject, TextInputEditText textInputEditTextTo, TextInputLayout textInputLayoutTo) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.cardView = cardView;
        this.cardViewContainer = cardViewContainer;
        this.scrollView = scrollView;
        this.textInputEditTextBody = textInputEditTextBody;
        this.textInputEditTextSubject = textInputEditTextSubject;
        this.textInputEditTextTo = textInputEditTextTo;
        this.textInputLayoutTo = textInputLayoutTo;
    }

    /**
     * Each step stores its ID in id before searching, so when a lookup returns null the break
     * leaves id naming the view that was not found. For example, if button_action is found but
     * card_view is not, id holds R.id.card_view and the message names that resource.
     */
    public static FragmentCreateEmailQrBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw; the
        // block is left normally only by returning.
        missingId: {
            id = R.id.button_action;
            // If a view with this ID exists but is not a MaterialButton, the cast throws
            // ClassCastException rather than the missing-view error.
            MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            id = R.id.card_view;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.card_view_container;
            FrameLayout cardViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardViewContainer == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.text_input_edit_text_body;
            TextInputEditText textInputEditTextBody = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextBody == null) {
                break missingId;
            }
            id = R.id.text_input_edit_text_subject;
            TextInputEditText textInputEditTextSubject = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextSubject == null) {
                break missingId;
            }
            id = R.id.text_input_edit_text_to;
            TextInputEditText textInputEditTextTo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextTo == null) {
                break missingId;
            }
            // The body and subject input layouts must also be present for bind to succeed,
            // although the constructor receives only the recipient's layout.
            id = R.id.text_input_layout_body;
            TextInputLayout textInputLayoutBody = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutBody == null) {
                break missingId;
            }
            id = R.id.text_input_layout_subject;
            TextInputLayout textInputLayoutSubject = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutSubject == null) {
                break missingId;
            }
            id = R.id.text_input_layout_to;
            TextInputLayout textInputLayoutTo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutTo == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so an absent child is reported
            // before a wrong root type.
            return new FragmentCreateEmailQrBinding((ConstraintLayout) rootView, buttonAction, cardView,
                    cardViewContainer, scrollView, textInputEditTextBody, textInputEditTextSubject,
                    textInputEditTextTo, textInputLayoutTo);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // identifies the layout element rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent and attachToRoot false, the root is left detached and its layout
     * parameters are not resolved against any container; the caller must add getRoot() to one.
     */
    public static FragmentCreateEmailQrBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_create_email_qr, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
