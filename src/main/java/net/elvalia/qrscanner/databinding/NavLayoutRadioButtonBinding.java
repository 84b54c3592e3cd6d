/*
 * Binds a layout that is a single `MaterialRadioButton`. `bind` rejects null and casts the root,
 * which throws `ClassCastException` for any other view type.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import qr.code.scanner.barcode.reader.R;

public final class NavLayoutRadioButtonBinding implements ViewBinding {
  public final MaterialRadioButton rootView;

  public NavLayoutRadioButtonBinding(MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static NavLayoutRadioButtonBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.nav_layout_radio_button, null, false));
  }

  public static NavLayoutRadioButtonBinding bind(View rootView) {
    // Without this check, a null root would pass the cast and `getRoot` would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavLayoutRadioButtonBinding((MaterialRadioButton) rootView);
  }
}
