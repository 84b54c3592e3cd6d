/*
 * Binds a section header whose whole layout is one `MaterialTextView`. Both `rootView` and
 * `textView` refer to that single view.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import qr.code.scanner.barcode.reader.R;

public final class ItemSelectTypeHeaderBinding implements ViewBinding {
  public final MaterialTextView rootView;

  public final MaterialTextView textView;

  public ItemSelectTypeHeaderBinding(MaterialTextView rootView,
      MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSelectTypeHeaderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_type_header, null, false));
  }

  public static ItemSelectTypeHeaderBinding bind(View rootView) {
    // Casting null does not throw in Java, so without this check a null root would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView textView = (MaterialTextView) rootView;

    // The same object is passed twice, so changes made through `textView` are changes to the root.
    return new ItemSelectTypeHeaderBinding((MaterialTextView) rootView, textView);
  }
}
