/*
 * Binds the website QR creation layout to the action button, the website input and its layout.
 * inflate builds the layout with no parent and passes it to bind. bind finds each required child
 * by ID in a fixed order, returning the binding when all are present and throwing with the name of
 * the first absent one otherwise.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qr.code.scanner.barcode.reader.R;

public final class FragmentCreateWebsiteQrBinding implements ViewBinding {

    /**
     * Holds the view given to bind after a cast to ConstraintLayout, which throws
     * ClassCastException for any other root type.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton buttonAction;

    public final TextInputEditText textInputEditTextWebsite;

    public final TextInputLayout textInputLayoutWebsite;

    public FragmentCreateWebsiteQrBinding(ConstraintLayout rootView, MaterialButton buttonAction, TextInputEditText textInputEditTextWebsite, TextInputLayout textInputLayoutWebsite) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.textInputEditTextWebsite = textInputEditTextWebsite;
        this.textInputLayoutWebsite = textInputLayoutWebsite;
    }

    /**
     * id is reassigned before every lookup, so the break taken on a null result leaves it naming
     * the failing view; with only text_input_layout_website absent, the exception names that
     * resource.
     */
    public static FragmentCreateWebsiteQrBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_action;
            MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            // The card and scroll view are required: if either is absent, bind throws, yet the
            // binding does not store them.
            id = R.id.card_view;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.text_input_edit_text_website;
            // A view with this ID but a different class makes the cast throw ClassCastException,
            // not the missing-view error.
            TextInputEditText textInputEditTextWebsite = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextWebsite == null) {
                break missingId;
            }
            id = R.id.text_input_layout_website;
            TextInputLayout textInputLayoutWebsite = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutWebsite == null) {
                break missingId;
            }

            return new FragmentCreateWebsiteQrBinding((ConstraintLayout) rootView, buttonAction,
                    textInputEditTextWebsite, textInputLayoutWebsite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given, so the returned root is detached and the caller must add getRoot() to a
     * container.
     */
    public static FragmentCreateWebsiteQrBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_create_website_qr, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
