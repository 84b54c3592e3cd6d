/*
 * Binds the plain-text QR creation layout, keeping the action button, the text input and its
 * layout. bind looks up every required child by ID in order and returns the binding only if all
 * are found; otherwise it throws naming the first one absent. inflate inflates without a parent
 * and delegates to bind.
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

public final class FragmentCreateTextQrBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; a different root type throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton buttonAction;

    public final TextInputEditText textInputEditText;

    public final TextInputLayout textInputLayoutText;

    public FragmentCreateTextQrBinding(ConstraintLayout rootView, MaterialButton buttonAction, TextInputEditText textInputEditText, TextInputLayout textInputLayoutText) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.textInputEditText = textInputEditText;
        this.textInputLayoutText = textInputLayoutText;
    }

    /**
     * Because id is assigned before each lookup, a break leaves it on the view that was not found,
     * e.g. R.id.scroll_view if the button and card exist but the scroll view does not.
     */
    public static FragmentCreateTextQrBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_action;
            MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            // The card and scroll view must exist for bind to succeed, though neither is kept in
            // the binding.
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
            id = R.id.text_input_edit_text;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }
            id = R.id.text_input_layout_text;
            TextInputLayout textInputLayoutText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutText == null) {
                break missingId;
            }

            return new FragmentCreateTextQrBinding((ConstraintLayout) rootView, buttonAction, textInputEditText,
                    textInputLayoutText);
        }
        // Only reachable by a break; the resource name identifies the absent element in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root is created detached from any parent; the caller must attach getRoot().
     */
    public static FragmentCreateTextQrBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_create_text_qr, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
