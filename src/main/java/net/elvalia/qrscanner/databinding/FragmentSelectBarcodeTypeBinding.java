/*
 * Binds the barcode-type selection screen: a `ConstraintLayout` root that must contain a
 * `RecyclerView` with id `recycler_view`. `inflate` creates the layout unattached, and `bind`
 * throws naming that id if the list is absent.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qr.code.scanner.barcode.reader.R;

public final class FragmentSelectBarcodeTypeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public FragmentSelectBarcodeTypeBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSelectBarcodeTypeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_select_barcode_type, null, false));
  }

  public static FragmentSelectBarcodeTypeBinding bind(View rootView) {
    int id;
    // Only one child is required here, so the labeled block either returns a binding or falls
    // through with `id` set to `R.id.recycler_view`.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the layout's root is not a `ConstraintLayout`.
      return new FragmentSelectBarcodeTypeBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
