/*
 * Binds the activity_create_barcode layout: inflate builds it with no parent, and bind checks in
 * order that the banner, the fragment container and the toolbar exist below the root, throwing a
 * NullPointerException that names the first one absent.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telriro.ads.PhShimmerBannerAdView;

import qr.code.scanner.barcode.reader.R;

public final class ActivityCreateBarcodeBinding implements ViewBinding {
  /**
   * Root cast from bind's argument; it must be a ConstraintLayout or the constructor call in bind
   * throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final MaterialToolbar toolbar;

  public ActivityCreateBarcodeBinding(ConstraintLayout rootView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCreateBarcodeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_create_barcode, null, false));
  }

  public static ActivityCreateBarcodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      // The banner and the container are required but not kept; only the toolbar and the root are
      // exposed as fields.
      PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCreateBarcodeBinding((ConstraintLayout) rootView, toolbar);
    }
    // id still holds the last id tried, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
