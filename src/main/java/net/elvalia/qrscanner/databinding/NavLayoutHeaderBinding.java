/*
 * Binds a navigation header layout whose root is a `LinearLayoutCompat`. No children are required,
 * so `bind` only rejects null and casts the root.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import qr.code.scanner.barcode.reader.R;

public final class NavLayoutHeaderBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public NavLayoutHeaderBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static NavLayoutHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.nav_layout_header, null, false));
  }

  public static NavLayoutHeaderBinding bind(View rootView) {
    // Casting null would succeed silently, so the null check is what stops a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavLayoutHeaderBinding((LinearLayoutCompat) rootView);
  }
}
