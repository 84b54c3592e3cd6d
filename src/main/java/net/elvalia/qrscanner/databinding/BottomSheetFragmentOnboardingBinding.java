/*
 * Binds the bottom_sheet_fragment_onboarding layout, a ConstraintLayout root with an OK button, a
 * drag handle and two tip views. bind requires nine children, checked in alphabetical id order,
 * and keeps four of them plus the root in final fields. It throws with the resource name of the
 * first missing id. inflate is bind applied to a parent-less inflation.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import qr.code.scanner.barcode.reader.R;

public final class BottomSheetFragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final View viewDragHandler;

  /**
   * viewTip1 and viewTip2 come from view_tip_1 and view_tip_2 and are plain View references. They
   * are separate from the text views text_view_tip_1 and text_view_tip_2, which bind checks but
   * does not keep.
   */
  @NonNull
  public final View viewTip1;

  @NonNull
  public final View viewTip2;

  public BottomSheetFragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull View viewDragHandler, @NonNull View viewTip1,
      @NonNull View viewTip2) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.viewDragHandler = viewDragHandler;
    this.viewTip1 = viewTip1;
    this.viewTip2 = viewTip2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet's root stays detached until the caller places it.
    return bind(inflater.inflate(R.layout.bottom_sheet_fragment_onboarding, null, false));
  }

  @NonNull
  public static BottomSheetFragmentOnboardingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // image_view_blurry_qr and image_view_clear_qr are read as CardView, and the assignment
      // casts the found view. A layout element of another class under either id throws
      // ClassCastException here, and neither view is kept after the check.
      id = R.id.image_view_blurry_qr;
      CardView imageViewBlurryQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlurryQr == null) {
        break missingId;
      }

      id = R.id.image_view_clear_qr;
      CardView imageViewClearQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearQr == null) {
        break missingId;
      }

      id = R.id.text_view_tip_1;
      MaterialTextView textViewTip1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip1 == null) {
        break missingId;
      }

      id = R.id.text_view_tip_2;
      MaterialTextView textViewTip2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip2 == null) {
        break missingId;
      }

      // text_view_title only has to be present for bind to succeed; like the tip text views, it
      // gets no field.
      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_drag_handler;
      View viewDragHandler = ViewBindings.findChildViewById(rootView, id);
      if (viewDragHandler == null) {
        break missingId;
      }

      id = R.id.view_tip_1;
      View viewTip1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTip1 == null) {
        break missingId;
      }

      id = R.id.view_tip_2;
      View viewTip2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTip2 == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded; the cast still requires a
      // ConstraintLayout root.
      return new BottomSheetFragmentOnboardingBinding((ConstraintLayout) rootView, buttonOk,
          viewDragHandler, viewTip1, viewTip2);
    }
    // The id left from the failed step is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
