/*
 * Binds the activity_barcode_created layout to typed fields. inflate builds the view tree with no
 * parent and hands its root to bind, which looks up each required child by id in a fixed order.
 * The first id whose view is absent ends the lookup, and a NullPointerException reports it by
 * resource name, so a binding only exists when every required view is present. Ten views are
 * checked, but only the root and five of them are kept as fields; the banner, both icons and both
 * text labels must exist yet are dropped after the check.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.telriro.ads.PhShimmerBannerAdView;

import qr.code.scanner.barcode.reader.R;

public final class ActivityBarcodeCreatedBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; a root of another type makes bind throw
   * ClassCastException at the constructor call rather than the missing-view error.
   */
  public final ConstraintLayout rootView;

  public final CardView barcodeContainer;

  public final AppCompatImageView imageViewBarcode;

  public final LinearLayoutCompat saveBtnContainer;

  public final LinearLayoutCompat shareBtnContainer;

  public final MaterialToolbar toolbar;

  public ActivityBarcodeCreatedBinding(ConstraintLayout rootView,
      CardView barcodeContainer, AppCompatImageView imageViewBarcode,
      LinearLayoutCompat saveBtnContainer,
      LinearLayoutCompat shareBtnContainer, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.barcodeContainer = barcodeContainer;
    this.imageViewBarcode = imageViewBarcode;
    this.saveBtnContainer = saveBtnContainer;
    this.shareBtnContainer = shareBtnContainer;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    // Hands back the stored root unchanged; no view is created here.
    return rootView;
  }

  public static ActivityBarcodeCreatedBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller must
    // attach it, and the root's layout params are not resolved against any parent.
    return bind(inflater.inflate(R.layout.activity_barcode_created, null, false));
  }

  public static ActivityBarcodeCreatedBinding bind(View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the shared error code below; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below the root, not the root itself; the banner is required
      // here although no field keeps it.
      PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      CardView barcodeContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.barcode_container);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.image_view_barcode;
      AppCompatImageView imageViewBarcode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_barcode);
      if (imageViewBarcode == null) {
        break missingId;
      }

      // The save and share icons are checked only for presence and then discarded.
      id = R.id.image_view_icon_save;
      AppCompatImageView imageViewIconSave = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_icon_save);
      if (imageViewIconSave == null) {
        break missingId;
      }

      id = R.id.image_view_icon_share;
      AppCompatImageView imageViewIconShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_icon_share);
      if (imageViewIconShare == null) {
        break missingId;
      }

      id = R.id.save_btn_container;
      LinearLayoutCompat saveBtnContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.save_btn_container);
      if (saveBtnContainer == null) {
        break missingId;
      }

      id = R.id.share_btn_container;
      LinearLayoutCompat shareBtnContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.share_btn_container);
      if (shareBtnContainer == null) {
        break missingId;
      }

      // Like the icons, both text labels must exist but are not stored.
      id = R.id.text_view_save;
      MaterialTextView textViewSave = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_save);
      if (textViewSave == null) {
        break missingId;
      }

      id = R.id.text_view_share;
      MaterialTextView textViewShare = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_share);
      if (textViewShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBarcodeCreatedBinding((ConstraintLayout) rootView, barcodeContainer,
          imageViewBarcode, saveBtnContainer, shareBtnContainer, toolbar);
    }
    // getResourceName turns the integer id into its full resource name; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
