/*
 * Binds the zoom control's decrease icon, increase icon and slider beneath a given root view.
 * There is no `inflate` method, so callers must pass a view that already contains these children.
 * `bind` throws naming the first missing id.
 */
package net.elvalia.qrscanner.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import qr.code.scanner.barcode.reader.R;

public final class LayoutZoomSliderBinding implements ViewBinding {
  /**
   * Typed as plain `View` and never cast, so any root type is accepted as long as the three
   * children can be found under it.
   */
  public final View rootView;

  public final AppCompatImageView imageViewDecrease;

  public final AppCompatImageView imageViewIncrease;

  public final Slider slider;

  public LayoutZoomSliderBinding(View rootView,
      AppCompatImageView imageViewDecrease,
      AppCompatImageView imageViewIncrease, Slider slider) {
    this.rootView = rootView;
    this.imageViewDecrease = imageViewDecrease;
    this.imageViewIncrease = imageViewIncrease;
    this.slider = slider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutZoomSliderBinding bind(View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // Order is decrease, increase, slider. For example, if both icons are missing, only
    // `image_view_decrease` is reported.
    missingId: {
      id = R.id.image_view_decrease;
      AppCompatImageView imageViewDecrease =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDecrease == null) {
        break missingId;
      }

      id = R.id.image_view_increase;
      AppCompatImageView imageViewIncrease =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewIncrease == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // No cast is applied to the root here, so a binding is returned whenever all three children
      // exist.
      return new LayoutZoomSliderBinding(rootView, imageViewDecrease, imageViewIncrease, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
