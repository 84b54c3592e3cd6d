/*
 * Binds the Wi-Fi QR creation layout, exposing the network name and password inputs, the
 * auto-complete view and the three input layouts, plus the action button, card, container and
 * scroll view. inflate inflates the layout with no parent and gives the tree to bind. bind looks
 * up all ten required children by ID in a fixed order and either builds the binding or throws
 * naming the first one it could not find. Every field is final and set once by the constructor.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qr.code.scanner.barcode.reader.R;

/**
 * Every child field is non-null when the binding comes from bind, since bind checks each lookup
 * first; the public constructor accepts whatever it is given.
 */
public final class FragmentCreateWifiQrBinding implements ViewBinding {

    /**
     * bind casts its argument to ConstraintLayout, so a layout with a different root throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final MaterialAutoCompleteTextView autoCompleteTextView;

    public final MaterialButton buttonAction;

    public final MaterialCardView cardView;

    public final FrameLayout cardViewContainer;

    public final ScrollView scrollView;

    public final TextInputEditText textInputEditTextNetworkName;

    public final TextInputEditText textInputEditTextPassword;

    public final TextInputLayout textInputLayoutNetworkEncryption;

    public final TextInputLayout textInputLayoutNetworkName;

    public final TextInputLayout textInputLayoutPassword;

    public FragmentCreateWifiQrBinding(ConstraintLayout rootView, MaterialAutoCompleteTextView autoCompleteTextView, MaterialButton buttonAction, MaterialCardView cardView, FrameLayout cardViewContainer, ScrollView scrollView, TextInputEditText textInputEditTextNetworkName, TextInputEditText textInputEditTextPassword, TextInputLayout textInputLayoutNetworkEncryption, TextInputLayout textInputLayoutNetworkName, TextInputLayout textInputLayoutPassword) {
        this.rootView = rootView;
        this.autoCompleteTextView = autoCompleteTextView;
        this.buttonAction = buttonAction;
        this.cardView = cardView;
        this.cardViewContainer = cardViewContainer;
        this.scrollView = scrollView;
        this.textInputEditTextNetworkName = textInputEditTextNetworkName;
        this.textInputEditTextPassword = textInputEditTextPassword;
        this.textInputLayoutNetworkEncryption = textInputLayoutNetworkEncryption;
        this.textInputLayoutNetworkName = textInputLayoutNetworkName;
        this.textInputLayoutPassword = textInputLayoutPassword;
    }

    /**
     * Each lookup first writes its ID into id, so when a lookup returns null the break leaves id
     * on that view. For instance, if the auto-complete view and button are found but card_view is
     * not, the exception names the card_view resource.
     */
    public static FragmentCreateWifiQrBinding bind(View rootView) {
        int id;
        // The labeled block is left normally only by the return; every break skips it and runs the
        // throw below.
        missingId: {
            id = R.id.auto_complete_text_view;
            // Lookups run in this order, so when several views are absent only the first in this
            // sequence is reported.
            MaterialAutoCompleteTextView autoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextView == null) {
                break missingId;
            }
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
            id = R.id.text_input_edit_text_network_name;
            TextInputEditText textInputEditTextNetworkName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextNetworkName == null) {
                break missingId;
            }
            // If a view with this ID is not a TextInputEditText, the cast throws
            // ClassCastException instead of the missing-view error.
            id = R.id.text_input_edit_text_password;
            TextInputEditText textInputEditTextPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextPassword == null) {
                break missingId;
            }
            id = R.id.text_input_layout_network_encryption;
            TextInputLayout textInputLayoutNetworkEncryption = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutNetworkEncryption == null) {
                break missingId;
            }
            id = R.id.text_input_layout_network_name;
            TextInputLayout textInputLayoutNetworkName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutNetworkName == null) {
                break missingId;
            }
            id = R.id.text_input_layout_password;
            TextInputLayout textInputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPassword == null) {
                break missingId;
            }

            // All ten children and the root go to the constructor in its parameter order; the root
            // cast happens last, after every child was found.
            return new FragmentCreateWifiQrBinding((ConstraintLayout) rootView, autoCompleteTextView, buttonAction,
                    cardView, cardViewContainer, scrollView, textInputEditTextNetworkName,
                    textInputEditTextPassword, textInputLayoutNetworkEncryption, textInputLayoutNetworkName,
                    textInputLayoutPassword);
        }
        // Resolves the ID recorded before the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflated without a parent and not attached, so the caller must add getRoot() to a container;
     * root layout parameters are not resolved against any parent here.
     */
    public static FragmentCreateWifiQrBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_create_wifi_qr, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
