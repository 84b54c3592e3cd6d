/*
 * Binds the phone-number QR creation layout. bind finds each required child by ID in order and
 * returns a binding holding the action button, card container, phone number input and its layout,
 * or throws naming the first view it could not find. inflate builds the layout without a parent
 * and delegates to bind.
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

public final class FragmentCreatePhoneNumberQrBinding implements ViewBinding {

    /**
     * Set from the view passed to bind after a cast to ConstraintLayout; any other root type
     * throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton buttonAction;

    public final FrameLayout cardViewContainer;

    public final TextInputEditText textInputEditTextPhoneNumber;

    public final TextInputLayout textInputLayoutPhoneNumber;

    public FragmentCreatePhoneNumberQrBinding(ConstraintLayout rootView, MaterialButton buttonAction, FrameLayout cardViewContainer, TextInputEditText textInputEditTextPhoneNumber, TextInputLayout textInputLayoutPhoneNumber) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.cardViewContainer = cardViewContainer;
        this.textInputEditTextPhoneNumber = textInputEditTextPhoneNumber;
        this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
    }

    /**
     * id is overwritten before each lookup, so when one returns null and the block is left, id
     * still names that view. If only text_input_layout_phone_number is absent, the message names
     * that resource.
     */
    public static FragmentCreatePhoneNumberQrBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_action;
            MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            // The card and scroll view are looked up and required, so a layout without either
            // makes bind throw, though the binding does not keep them.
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
            id = R.id.text_input_edit_text_phone_number;
            // A view with this ID but of another class makes the cast throw ClassCastException
            // instead of the missing-view error.
            TextInputEditText textInputEditTextPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextPhoneNumber == null) {
                break missingId;
            }
            id = R.id.text_input_layout_phone_number;
            TextInputLayout textInputLayoutPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPhoneNumber == null) {
                break missingId;
            }

            return new FragmentCreatePhoneNumberQrBinding((ConstraintLayout) rootView, buttonAction,
                    cardViewContainer, textInputEditTextPhoneNumber, textInputLayoutPhoneNumber);
        }
        // Reached only through a break; the resource name makes the error point at the layout
        // element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The null parent leaves the root detached; the caller attaches getRoot() itself.
     */
    public static FragmentCreatePhoneNumberQrBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_create_phone_number_qr, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
