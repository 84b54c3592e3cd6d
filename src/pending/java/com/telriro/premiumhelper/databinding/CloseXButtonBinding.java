/*
 * Binding for a layout whose root is itself the close button. bind wraps the given view as an
 * ImageView and rejects null, and c() returns the same ImageView.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import c2.a_2;

import qr.code.scanner.barcode.reader.R;

public final class CloseXButtonBinding implements a_2 {
    public final ImageView rootView;

    public CloseXButtonBinding(ImageView imageView) {
        this.rootView = imageView;
    }

    public static CloseXButtonBinding bind(View view) {
        // Unlike the other bindings there are no child lookups. Only the view itself is required
        // to be non-null.
        if (view != null) {
            // A view that is not an ImageView fails this cast with a ClassCastException.
            return new CloseXButtonBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static CloseXButtonBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.close_x_button, null, false));
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
