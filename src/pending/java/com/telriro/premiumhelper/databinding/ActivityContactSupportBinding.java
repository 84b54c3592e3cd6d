/*
 * View binding for the contact support screen. inflate builds the layout with no parent and hands
 * it to bind. bind checks that the send button, the edit text and the toolbar are present, then
 * wraps the root ConstraintLayout, which c() returns.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;

import com.google.android.material.appbar.MaterialToolbar;

import qr.code.scanner.barcode.reader.R;

public final class ActivityContactSupportBinding implements a_2 {
    public final ConstraintLayout root;

    public ActivityContactSupportBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ActivityContactSupportBinding bind(View view) {
        // i is set before each test so that, when a lookup returns null, the exception names that
        // ID. For example, if edit_text is absent, the first test passes and the second fails, so
        // edit_text is reported. The views are only checked for presence and are not kept as
        // fields.
        int i = R.id.button_send;
        if (((AppCompatButton) b_2.d(R.id.button_send, view)) != null) {
            i = R.id.edit_text;
            if (((EditText) b_2.d(R.id.edit_text, view)) != null) {
                i = R.id.toolbar;
                if (((MaterialToolbar) b_2.d(R.id.toolbar, view)) != null) {
                    return new ActivityContactSupportBinding((ConstraintLayout) view);
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message reads like a
        // layout reference rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityContactSupportBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // which bind then casts to ConstraintLayout.
        return bind(layoutInflater.inflate(R.layout.activity_contact_support, null, false));
    }

    @Override
    public final View c() {
        return this.root;
    }
}
