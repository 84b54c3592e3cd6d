/*
 * View binding for the native ad item used by the adapter. bind checks eleven children, from the
 * outer ad container down to the media view, and keeps the root ConstraintLayout and the ad_view
 * FrameLayout. The first missing ID ends bind with an exception naming it. c() returns the root,
 * and inflate builds an unparented layout before validating it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import qr.code.scanner.barcode.reader.R;

public final class ItemPhAdapterNativeBinding implements a_2 {
    /**
     * This holds the FrameLayout found under ad_view. It is the only child the binding exposes.
     */
    public final FrameLayout adView;
    public final ConstraintLayout rootView;

    public ItemPhAdapterNativeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.adView = frameLayout;
    }

    public static ItemPhAdapterNativeBinding bind(View view) {
        // Lookups run in source order, and i names each ID just before it is tested. If
        // ad_container is absent, nothing else is examined.
        int i = R.id.ad_container;
        if (((ConstraintLayout) b_2.d(R.id.ad_container, view)) != null) {
            i = R.id.ad_view;
            // The ad_view frame is captured here for the constructor, but later checks can still
            // fail and discard it.
            FrameLayout frameLayout = (FrameLayout) b_2.d(R.id.ad_view, view);
            if (frameLayout != null) {
                i = R.id.native_ad;
                // The NativeAdView and the views after it, such as stars, body, call-to-action and
                // headline, are checked for presence only and are not stored.
                if (((NativeAdView) b_2.d(R.id.native_ad, view)) != null) {
                    i = R.id.native_ad_app_stars;
                    if (((AppCompatRatingBar) b_2.d(R.id.native_ad_app_stars, view)) != null) {
                        i = R.id.native_ad_body;
                        if (((TextView) b_2.d(R.id.native_ad_body, view)) != null) {
                            i = R.id.native_ad_call_to_action;
                            if (((Button) b_2.d(R.id.native_ad_call_to_action, view)) != null) {
                                i = R.id.native_ad_call_to_action_back;
                                if (((ImageView) b_2.d(R.id.native_ad_call_to_action_back, view)) != null) {
                                    i = R.id.native_ad_headline;
                                    if (((TextView) b_2.d(R.id.native_ad_headline, view)) != null) {
                                        i = R.id.native_ad_icon;
                                        if (((ImageView) b_2.d(R.id.native_ad_icon, view)) != null) {
                                            i = R.id.nativeAdLabel;
                                            if (((TextView) b_2.d(R.id.nativeAdLabel, view)) != null) {
                                                i = R.id.native_ad_media;
                                                // The media view is the final requirement. A null
                                                // result here reports native_ad_media.
                                                if (((MediaView) b_2.d(R.id.native_ad_media, view)) != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // all eleven views are confirmed.
                                                    return new ItemPhAdapterNativeBinding((ConstraintLayout) view, frameLayout);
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
        // i equals the ID of the first failed test, because no later assignment runs after a null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemPhAdapterNativeBinding inflate(LayoutInflater layoutInflater) {
        // inflate passes a null parent, so bind sees the layout's bare root.
        return bind(layoutInflater.inflate(R.layout.item_ph_adapter_native, null, false));
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
