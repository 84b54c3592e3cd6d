/*
 * View binding for a native ad item layout. bind checks ten children in a fixed order: the
 * notification text, body, call-to-action button, icon, main container, media frame, shimmer
 * frame, primary text, rating bar and secondary text. It keeps the root and the media FrameLayout.
 * There is no inflate method here, so callers must supply an already inflated view to bind.
 */
package com.telriro.premiumhelper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;

import com.facebook.shimmer.ShimmerFrameLayout;

import qr.code.scanner.barcode.reader.R;

public final class ItemNativeAdLayoutBinding implements a_2 {
    /**
     * The root is stored as a plain View, with no cast, so bind accepts any root type.
     */
    public final View root;
    public final FrameLayout mediaView;

    public ItemNativeAdLayoutBinding(View view, FrameLayout frameLayout) {
        this.root = view;
        this.mediaView = frameLayout;
    }

    public static ItemNativeAdLayoutBinding bind(View view) {
        // As elsewhere, i tracks the ID being tested so that the exception names the first missing
        // view.
        int i = R.id.ad_notification_view;
        if (((TextView) b_2.d(R.id.ad_notification_view, view)) != null) {
            i = R.id.body;
            if (((TextView) b_2.d(R.id.body, view)) != null) {
                i = R.id.cta;
                if (((AppCompatButton) b_2.d(R.id.cta, view)) != null) {
                    // This icon ID is taken from the R class under com.applovin.sdk rather than
                    // the app's own R. The lookup and the error message both use that ID.
                    i = com.applovin.sdk.R.id.icon;
                    if (((ImageView) b_2.d(com.applovin.sdk.R.id.icon, view)) != null) {
                        i = R.id.main_ad_container;
                        if (((ConstraintLayout) b_2.d(R.id.main_ad_container, view)) != null) {
                            i = R.id.media_view;
                            // media_view is the only child retained. Once bind succeeds it is
                            // non-null.
                            FrameLayout frameLayout = (FrameLayout) b_2.d(R.id.media_view, view);
                            if (frameLayout != null) {
                                i = R.id.native_ad_shimmer;
                                if (((ShimmerFrameLayout) b_2.d(R.id.native_ad_shimmer, view)) != null) {
                                    i = R.id.primary;
                                    if (((TextView) b_2.d(R.id.primary, view)) != null) {
                                        i = R.id.rating_bar;
                                        if (((RatingBar) b_2.d(R.id.rating_bar, view)) != null) {
                                            i = R.id.secondary;
                                            if (((TextView) b_2.d(R.id.secondary, view)) != null) {
                                                // The same view that was searched becomes the root,
                                                // paired with the media frame found above.
                                                return new ItemNativeAdLayoutBinding(view, frameLayout);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View c() {
        return this.root;
    }
}
