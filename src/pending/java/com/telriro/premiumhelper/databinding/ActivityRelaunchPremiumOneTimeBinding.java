/*
 * View binding for the one-time-purchase relaunch screen. bind requires nine children: a progress
 * bar, a purchase button, price and struck price texts, a time text, a title, offer name and
 * payment labels, and a price row. It wraps only the root ConstraintLayout, which c() returns.
 * inflate creates the layout unparented and funnels it through bind.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;

import qr.code.scanner.barcode.reader.R;

public final class ActivityRelaunchPremiumOneTimeBinding implements a_2 {
    public final ConstraintLayout root;

    public ActivityRelaunchPremiumOneTimeBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ActivityRelaunchPremiumOneTimeBinding bind(View view) {
        // Each step records the ID it is about to test. If, say, every view through
        // relaunch_premium_text_price is found but the strike text is not, i holds
        // relaunch_premium_text_price_strike and the exception names it.
        int i = R.id.relaunch_premium_progress;
        if (((ProgressBar) b_2.d(R.id.relaunch_premium_progress, view)) != null) {
            i = R.id.relaunch_premium_purchase_button;
            if (((TextView) b_2.d(R.id.relaunch_premium_purchase_button, view)) != null) {
                i = R.id.relaunch_premium_text_price;
                if (((TextView) b_2.d(R.id.relaunch_premium_text_price, view)) != null) {
                    i = R.id.relaunch_premium_text_price_strike;
                    if (((TextView) b_2.d(R.id.relaunch_premium_text_price_strike, view)) != null) {
                        i = R.id.relaunch_premium_text_time;
                        if (((TextView) b_2.d(R.id.relaunch_premium_text_time, view)) != null) {
                            i = R.id.title_text;
                            if (((TextView) b_2.d(R.id.title_text, view)) != null) {
                                i = R.id.tv_offer_name;
                                if (((TextView) b_2.d(R.id.tv_offer_name, view)) != null) {
                                    i = R.id.tv_one_time_payment;
                                    if (((TextView) b_2.d(R.id.tv_one_time_payment, view)) != null) {
                                        i = R.id.view_prices;
                                        // view_prices is the only LinearLayout in the chain. The
                                        // cast on a null result is harmless, so absence is still
                                        // caught by the null test.
                                        if (((LinearLayout) b_2.d(R.id.view_prices, view)) != null) {
                                            // No child reference is kept. Callers that need a
                                            // child must look it up from the root returned by c().
                                            return new ActivityRelaunchPremiumOneTimeBinding((ConstraintLayout) view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException signals a layout that does not match what this binding
        // requires, rather than a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityRelaunchPremiumOneTimeBinding inflate(LayoutInflater layoutInflater) {
        // The inflated root is not attached to any parent, so bind receives the bare layout tree.
        return bind(layoutInflater.inflate(R.layout.activity_relaunch_premium_one_time, null, false));
    }

    @Override
    public final View c() {
        return this.root;
    }
}
