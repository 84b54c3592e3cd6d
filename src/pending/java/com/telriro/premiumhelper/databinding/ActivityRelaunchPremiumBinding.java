/*
 * View binding for the subscription relaunch screen. bind walks a fixed chain of required
 * children: two spacers, three included layouts and the info, progress, purchase and price views.
 * The first one that is missing raises an exception naming its ID. Only the root ConstraintLayout
 * is kept, and c() returns it. inflate produces an unparented layout and passes it through the
 * same checks.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;

import qr.code.scanner.barcode.reader.R;

public final class ActivityRelaunchPremiumBinding implements a_2 {
    public final ConstraintLayout root;

    public ActivityRelaunchPremiumBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ActivityRelaunchPremiumBinding bind(View view) {
        // The checks run in source order and stop at the first null. Because i always holds the ID
        // under test, the exception reports exactly that view and none after it.
        int i = R.id.between_header_and_features;
        if (((Space) b_2.d(R.id.between_header_and_features, view)) != null) {
            i = R.id.between_x_and_header;
            if (((Space) b_2.d(R.id.between_x_and_header, view)) != null) {
                i = R.id.close_button;
                View findChildViewById = b_2.d(R.id.close_button, view);
                if (findChildViewById != null) {
                    // The included close button is bound for its checks alone. CloseXButtonBinding
                    // casts it to ImageView, so a different view type fails here with a
                    // ClassCastException before any later ID is tried.
                    CloseXButtonBinding.bind(findChildViewById);
                    i = R.id.features_layout;
                    View findChildViewById2 = b_2.d(R.id.features_layout, view);
                    if (findChildViewById2 != null) {
                        // As with the close button, the returned binding is not stored. Any
                        // exception thrown while binding the features table ends bind at this
                        // step.
                        PhFeaturesTableBinding.bind(findChildViewById2);
                        i = R.id.header_layout;
                        View findChildViewById3 = b_2.d(R.id.header_layout, view);
                        if (findChildViewById3 != null) {
                            // The header include gets the same treatment. It is the last nested
                            // layout checked before the plain text, progress and price views.
                            PhHeaderBinding.bind(findChildViewById3);
                            i = R.id.premium_subscription_info;
                            if (((TextView) b_2.d(R.id.premium_subscription_info, view)) != null) {
                                i = R.id.relaunch_premium_progress;
                                if (((ProgressBar) b_2.d(R.id.relaunch_premium_progress, view)) != null) {
                                    i = R.id.relaunch_premium_purchase_button;
                                    if (((TextView) b_2.d(R.id.relaunch_premium_purchase_button, view)) != null) {
                                        i = R.id.relaunch_premium_text_price;
                                        if (((TextView) b_2.d(R.id.relaunch_premium_text_price, view)) != null) {
                                            // The root cast assumes the layout's top element is a
                                            // ConstraintLayout. Every required child has been
                                            // confirmed by this point.
                                            return new ActivityRelaunchPremiumBinding((ConstraintLayout) view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only from a failed test, and i then holds the ID of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityRelaunchPremiumBinding inflate(LayoutInflater layoutInflater) {
        // The root is inflated unattached, so the caller decides where it is added.
        return bind(layoutInflater.inflate(R.layout.activity_relaunch_premium, null, false));
    }

    @Override
    public final View c() {
        return this.root;
    }
}
