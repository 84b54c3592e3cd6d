/*
 * Binding for a banner item layout. bind requires a banner ad view with ID banner under a
 * LinearLayout root, keeps only the root, and returns it through c(). inflate creates the layout
 * unparented and binds it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import c2.a_2;
import c2.b_2;

import com.telriro.ads.PhShimmerBannerAdView;

import qr.code.scanner.barcode.reader.R;

public final class ItemPhAdapterBannerBinding implements a_2 {
    public final LinearLayout rootView;

    public ItemPhAdapterBannerBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ItemPhAdapterBannerBinding bind(View view) {
        // With a single required child there is no i variable; the one ID is tested directly.
        if (((PhShimmerBannerAdView) b_2.d(R.id.banner, view)) != null) {
            return new ItemPhAdapterBannerBinding((LinearLayout) view);
        }
        // This is thrown only when banner is absent, so the message always names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner)));
    }

    public static ItemPhAdapterBannerBinding inflate(LayoutInflater layoutInflater) {
        // The root is inflated without a parent and then checked for the banner.
        return bind(layoutInflater.inflate(R.layout.item_ph_adapter_banner, null, false));
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
