/*
 * View binding for the start-like-pro screen that offers a limited trial. bind validates an
 * included header, then the subscription info text, purchase button, price text, progress bar,
 * terms text and try-limited button, in that order. The first absent view stops bind with an
 * exception naming it. Only the ConstraintLayout root survives in the binding, and c() returns it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;

import qr.code.scanner.barcode.reader.R;

public final class ActivityStartLikeProOrTryLimitedBinding implements a_2 {
    public final ConstraintLayout root;

    public ActivityStartLikeProOrTryLimitedBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ActivityStartLikeProOrTryLimitedBinding bind(View view) {
        // The header include is looked up first. When it is missing, i still equals header_layout,
        // so that is the reported name.
        int i = R.id.header_layout;
        View findChildViewById = b_2.d(R.id.header_layout, view);
        if (findChildViewById != null) {
            // The header's own binding is created only to run its checks and is not retained.
            // Anything it throws propagates out of this bind.
            PhHeaderBinding.bind(findChildViewById);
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
                                    // Reached only once all seven lookups succeed. The cast
                                    // assumes the root is a ConstraintLayout.
                                    return new ActivityStartLikeProOrTryLimitedBinding((ConstraintLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first failing ID, because each assignment precedes its test and the chain
        // exits on the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityStartLikeProOrTryLimitedBinding inflate(LayoutInflater layoutInflater) {
        // Inflating without a parent means the caller must attach the root themselves.
        return bind(layoutInflater.inflate(R.layout.activity_start_like_pro_or_try_limited, null, false));
    }

    @Override
    public final View c() {
        return this.root;
    }
}
