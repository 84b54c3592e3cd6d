/*
 * Binds the SMS QR creation layout, exposing the phone number and message inputs, the phone
 * number's input layout, the action button, and the card, container and scroll view. bind checks
 * each required child by ID in a fixed order and either returns the populated binding or throws
 * naming the first absent view. inflate inflates the layout with no parent and hands the tree to
 * bind. Fields are final, so a binding stays tied to the one tree it was built from.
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

public final class FragmentCreateSmsQrBinding implements ViewBinding {

    /**
     * bind casts its argument to ConstraintLayout, so this is the same view that was passed in,
     * and getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton buttonAction;

    public final MaterialCardView cardView;

    public final FrameLayout cardViewContainer;

    public final ScrollView scrollView;

    public final TextInputEditText textInputEditTextMessage;

    public final TextInputEditText textInputEditTextPhoneNumber;

    public final TextInputLayout textInputLayoutPhoneNumber;

    public FragmentCreateSmsQrBinding(ConstraintLayout rootView, MaterialButton buttonAction, MaterialCardView cardView, FrameLayout cardViewContainer, ScrollView scrollView, TextInputEditText textInputEditTextMessage, TextInputEditText textInputEditTextPhoneNumber, TextInputLayout textInputLayoutPhoneNumber) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.cardView = cardView;
        this.cardViewContainer = cardViewContainer;
        this.scrollView = scrollView;
        this.textInputEditTextMessage = textInputEditTextMessage;
        this.textInputEditTextPhoneNumber = textInputEditTextPhoneNumber;
        this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
    }

    /**
     * Every lookup first assigns its ID to id, so a null result followed by break leaves id on the
     * failing view. For example, with the message input present but the phone number input absent,
     * id is R.id.text_input_edit_text_phone_number when the throw runs.
     */
    public static FragmentCreateSmsQrBinding bind(View rootView) {
        int id;
        // Leaving this labeled block by break bypasses the return, so the only way to reach the
        // throw below is an absent view.
        missingId: {
            id = R.id.button_action;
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
            id = R.id.text_input_edit_text_message;
            TextInputEditText textInputEditTextMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextMessage == null) {
                break missingId;
            }
            id = R.id.text_input_edit_text_phone_number;
            TextInputEditText textInputEditTextPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextPhoneNumber == null) {
                break missingId;
            }
            // The message's input layout is required too: without it bind throws, even though the
            // binding keeps only the phone number's layout.
            id = R.id.text_input_layout_message;
            TextInputLayout textInputLayoutMessage = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutMessage == null) {
                break missingId;
            }
            id = R.id.text_input_layout_phone_number;
            TextInputLayout textInputLayoutPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPhoneNumber == null) {
                break missingId;
            }

            return new FragmentCreateSmsQrBinding((ConstraintLayout) rootView, buttonAction, cardView,
                    cardViewContainer, scrollView, textInputEditTextMessage, textInputEditTextPhoneNumber,
                    textInputLayoutPhoneNumber);
        }
        // Converts the recorded ID to its resource name, so the message names the layout element
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent and attachToRoot false: the returned root is unattached, and no parent is used to
     * build its layout parameters, so a caller must add it to a container.
     */
    public static FragmentCreateSmsQrBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_create_sms_qr, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
