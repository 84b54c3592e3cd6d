/*
 * View binding for the start-like-pro screen with an X to close. bind checks two spacers, then the
 * close-button, features and header includes, then six plain views: subscription info, purchase
 * button, price text, progress bar, terms text and try-limited button. Nested includes are bound
 * through their own bind methods, and each may throw on its own terms. The binding keeps only the
 * root ConstraintLayout, which c() returns.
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

public final class ActivityStartLikeProXToCloseBinding implements a_2 {
    public final ConstraintLayout root;

    public ActivityStartLikeProXToCloseBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ActivityStartLikeProXToCloseBinding bind(View view) {
        // Every step assigns i before testing, so the exception names the first missing ID. For
        // example, if both spacers and the close button are found but features_layout is not, i
        // equals features_layout at the throw.
        int i = R.id.between_header_and_features;
        if (((Space) b_2.d(R.id.between_header_and_features, view)) != null) {
            i = R.id.between_x_and_header;
            if (((Space) b_2.d(R.id.between_x_and_header, view)) != null) {
                i = R.id.close_button;
                View findChildViewById = b_2.d(R.id.close_button, view);
                if (findChildViewById != null) {
                    // CloseXButtonBinding casts the found view to ImageView. A close_button of
                    // another type fails here before the features layout is examined.
                    CloseXButtonBinding.bind(findChildViewById);
                    i = R.id.features_layout;
                    View findChildViewById2 = b_2.d(R.id.features_layout, view);
                    if (findChildViewById2 != null) {
                        // The features include is bound only for validation, and its binding
                        // object is dropped.
                        PhFeaturesTableBinding.bind(findChildViewById2);
                        i = R.id.header_layout;
                        View findChildViewById3 = b_2.d(R.id.header_layout, view);
                        if (findChildViewById3 != null) {
                            // The header is checked after the features table, so the nesting order
                            // decides which problem surfaces first when several are present.
                            PhHeaderBinding.bind(findChildViewById3);
                            i = R.id.premium_subscription_info;
                            if (((TextView) b_2.d(R.id.premium_subscription_info, view)) != null) {
                                i = R.id.start_like_pro_premium_purchase_button;
                                if (((TextView) b_2.d(R.id.start_like_pro_premium_purchase_button, view)) != null) {
                                    i = R.id.start_like_pro_price_text;
                                    if (((TextView) b_2.d(R.id.start_like_pro_price_text, view)) != null) {
                                        i = R.id.start_like_pro_progress;
                                        if (((ProgressBar) b_2.d(R.id.start_like_pro_progress, view)) != null) {
                                            i = R.id.start_like_pro_terms_text;
                                            if (((TextView) b_2.d(R.id.start_like_pro_terms_text, view)) != null) {
                                                i = R.id.start_like_pro_try_limited_button;
                                                if (((TextView) b_2.d(R.id.start_like_pro_try_limited_button, view)) != null) {
                                                    // All eleven checks have passed here. Nothing but
                                                    // the root is stored, so later access to children
                                                    // goes through c().
                                                    return new ActivityStartLikeProXToCloseBinding((ConstraintLayout) view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup, with i holding the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityStartLikeProXToCloseBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated unparented and then validated by bind.
        return bind(layoutInflater.inflate(R.layout.activity_start_like_pro_x_to_close, null, false));
    }

    @Override
    public final View c() {
        return this.root;
    }
}
