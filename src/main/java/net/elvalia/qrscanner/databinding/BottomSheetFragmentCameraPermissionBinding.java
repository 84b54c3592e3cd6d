/*
 * Binds the bottom_sheet_fragment_camera_permission layout, whose root is a LinearLayoutCompat
 * holding an OK button and a drag-handle view. inflate builds the layout without a parent and
 * passes it to bind. bind looks up both children and returns the binding, or throws naming the
 * first id it cannot find.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import qr.code.scanner.barcode.reader.R;

public final class BottomSheetFragmentCameraPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonOk;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View viewDragHandler;

  public BottomSheetFragmentCameraPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonOk, @NonNull View viewDragHandler) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.viewDragHandler = viewDragHandler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent until the caller attaches it.
    return bind(inflater.inflate(R.layout.bottom_sheet_fragment_camera_permission, null, false));
  }

  @NonNull
  public static BottomSheetFragmentCameraPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // button_ok is checked before view_drag_handler, so when both are absent the message names
      // button_ok.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.view_drag_handler;
      View viewDragHandler = ViewBindings.findChildViewById(rootView, id);
      if (viewDragHandler == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat throws ClassCastException if the layout's root is of another
      // type.
      return new BottomSheetFragmentCameraPermissionBinding((LinearLayoutCompat) rootView, buttonOk,
          viewDragHandler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
