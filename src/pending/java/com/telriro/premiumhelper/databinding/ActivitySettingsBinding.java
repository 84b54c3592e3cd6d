/*
 * View binding for the settings screen. bind requires a banner ad view and a FrameLayout fragment
 * container inside a LinearLayout root, and keeps the container for the caller. c() returns the
 * root, and inflate builds an unparented layout before binding it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import c2.a_2;
import c2.b_2;

import com.telriro.ads.PhShimmerBannerAdView;

import qr.code.scanner.barcode.reader.R;

public final class ActivitySettingsBinding implements a_2 {
    public final LinearLayout rootView;
    /**
     * This is the FrameLayout found under fragment_container. bind guarantees it is non-null when
     * the binding exists.
     */
    public final FrameLayout fragmentContainer;

    public ActivitySettingsBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.fragmentContainer = frameLayout;
    }

    public static ActivitySettingsBinding bind(View view) {
        int i = R.id.banner_container;
        // The banner is checked first. If it is missing, the exception names banner_container and
        // the container is never looked up.
        if (((PhShimmerBannerAdView) b_2.d(R.id.banner_container, view)) != null) {
            i = R.id.fragment_container;
            FrameLayout frameLayout = (FrameLayout) b_2.d(R.id.fragment_container, view);
            if (frameLayout != null) {
                return new ActivitySettingsBinding((LinearLayout) view, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        // inflate passes no parent, so the returned root stands alone until the caller adds it.
        return bind(layoutInflater.inflate(R.layout.activity_settings, null, false));
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
