/*
 * View binding for the secret settings screen. bind requires a version text and its title, keeps
 * the version TextView as tvPhVersion, and exposes the root ConstraintLayout through c(). inflate
 * creates the layout unparented and passes it to bind.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;

import qr.code.scanner.barcode.reader.R;

public final class ActivitySecretSettingsBinding implements a_2 {
    public final ConstraintLayout rootView;
    /**
     * This is the one child held by the binding. The title is checked but not stored.
     */
    public final TextView tvPhVersion;

    public ActivitySecretSettingsBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.tvPhVersion = textView;
    }

    public static ActivitySecretSettingsBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type fails with a
        // ClassCastException ahead of the missing-view checks.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.tvPhVersion;
        TextView textView = (TextView) b_2.d(R.id.tvPhVersion, view);
        if (textView != null) {
            i = R.id.tvPhVersionTitle;
            // Only after both views are found is the binding built. A missing title still throws
            // even though tvPhVersion was located.
            if (((TextView) b_2.d(R.id.tvPhVersionTitle, view)) != null) {
                return new ActivitySecretSettingsBinding(constraintLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySecretSettingsBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_secret_settings, null, false));
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
