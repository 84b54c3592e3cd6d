/*
 * Binding for an ad slot layout whose root FrameLayout also serves as the container. bind rejects
 * a null view and stores the same FrameLayout in both fields, and c() returns it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import c2.a_2;

import qr.code.scanner.barcode.reader.R;

public final class ItemPhAdapterAdViewBinding implements a_2 {
    /**
     * container and rootView always refer to one object. Content added to container is therefore
     * added directly under the root.
     */
    public final FrameLayout container;
    public final FrameLayout rootView;

    public ItemPhAdapterAdViewBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    public static ItemPhAdapterAdViewBinding bind(View view) {
        // No child lookup is done. Null is the only rejected input, and a non-FrameLayout root
        // fails the cast.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new ItemPhAdapterAdViewBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemPhAdapterAdViewBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_ph_adapter_ad_view, null, false));
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
