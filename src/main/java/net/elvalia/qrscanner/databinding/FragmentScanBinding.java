/*
 * Gives typed access to the scan screen's views: the permission button, the scanner view, the
 * permission description text, the permission-required panel and the scanner mask. `inflate`
 * builds the layout with no parent and passes its root to `bind`. `bind` looks up every required
 * child under the root and throws with the resource name of the first one it cannot find. On
 * success it hands them to the constructor, which stores them in final fields. The fields
 * therefore keep pointing at the views found at bind time.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import net.elvalia.qrscanner.scanner.CodeScannerView;

import qr.code.scanner.barcode.reader.R;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * This is the object `getRoot` returns, and it is the view a caller adds to a container or
   * returns from a fragment.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton cameraPermissionButton;

  public final CodeScannerView scannerView;

  public final MaterialTextView textViewCameraPermissionRequiredDescription;

  public final LinearLayoutCompat viewCameraPermissionRequired;

  public final View viewScannerMask;

  public FragmentScanBinding(ConstraintLayout rootView,
      MaterialButton cameraPermissionButton, CodeScannerView scannerView,
      MaterialTextView textViewCameraPermissionRequiredDescription,
      LinearLayoutCompat viewCameraPermissionRequired, View viewScannerMask) {
    this.rootView = rootView;
    this.cameraPermissionButton = cameraPermissionButton;
    this.scannerView = scannerView;
    this.textViewCameraPermissionRequiredDescription = textViewCameraPermissionRequiredDescription;
    this.viewCameraPermissionRequired = viewCameraPermissionRequired;
    this.viewScannerMask = viewScannerMask;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentScanBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is attached nowhere, so the
    // caller must add it to a container itself.
    return bind(inflater.inflate(R.layout.fragment_scan, null, false));
  }

  public static FragmentScanBinding bind(View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block while `id` still holds that view's id,
    // so the code after the block can report exactly which view was missing. When several are
    // absent, the lookup order decides which one is named.
    missingId: {
      id = R.id.button_camera_permission;
      MaterialButton cameraPermissionButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionButton == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = (CodeScannerView) ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.text_view_camera_permission_required_description;
      MaterialTextView textViewCameraPermissionRequiredDescription =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraPermissionRequiredDescription == null) {
        break missingId;
      }

      // The hint view must exist for `bind` to succeed, even though the binding keeps no field for
      // it.
      id = R.id.text_view_scanner_view_hint;
      AppCompatTextView textViewScannerViewHint =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewScannerViewHint == null) {
        break missingId;
      }

      id = R.id.view_camera_permission_required;
      LinearLayoutCompat viewCameraPermissionRequired =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (viewCameraPermissionRequired == null) {
        break missingId;
      }

      id = R.id.view_scanner_mask;
      View viewScannerMask = ViewBindings.findChildViewById(rootView, id);
      if (viewScannerMask == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, and it throws `ClassCastException` if
      // the root is not a `ConstraintLayout`.
      return new FragmentScanBinding((ConstraintLayout) rootView, cameraPermissionButton,
          scannerView, textViewCameraPermissionRequiredDescription, viewCameraPermissionRequired,
          viewScannerMask);
    }
    // For example, if the layout lacks `scanner_view`, the break leaves `id` as
    // `R.id.scanner_view`. The message is then "Missing required view with ID: " followed by a
    // resource name ending in "id/scanner_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
