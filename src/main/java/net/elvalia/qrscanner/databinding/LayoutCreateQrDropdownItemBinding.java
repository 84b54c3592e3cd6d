/*
 * Binds a dropdown item layout that consists of a single `MaterialTextView`. `bind` rejects a null
 * root and casts it, and `inflate` creates the view unattached.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import qr.code.scanner.barcode.reader.R;

public final class LayoutCreateQrDropdownItemBinding implements ViewBinding {
  public final MaterialTextView rootView;

  public LayoutCreateQrDropdownItemBinding(MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutCreateQrDropdownItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_create_qr_dropdown_item, null, false));
  }

  public static LayoutCreateQrDropdownItemBinding bind(View rootView) {
    // This check is needed because a null root would pass the cast below and produce a binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCreateQrDropdownItemBinding((MaterialTextView) rootView);
  }
}
