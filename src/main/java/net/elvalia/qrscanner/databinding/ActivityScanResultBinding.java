/*
 * Gives typed access to the views of the activity_scan_result layout. inflate builds the layout
 * with no parent and hands the root to bind. bind looks up every required child by id under that
 * root in a fixed order. It then returns a binding whose final fields hold the found views, or
 * throws at the first id it cannot find. The binding holds no other state, and getRoot returns the
 * same root bind was given, so callers attach that view themselves and then read the fields.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.telriro.ads.PhShimmerBannerAdView;

import qr.code.scanner.barcode.reader.R;

/**
 * bind checks that each view exists before it calls the constructor. The fields are final, so a
 * binding keeps pointing at one view tree for its whole lifetime.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind casts its argument to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each view field is filled from the id of matching snake_case name, for example
   * centerBtnContainer from R.id.center_btn_container, so renaming an id in the layout breaks the
   * lookup bind makes with that constant.
   */
  @NonNull
  public final LinearLayoutCompat centerBtnContainer;

  /**
   * A descendant ConstraintLayout found by R.id.container, not the same object as rootView, which
   * bind receives directly and never looks up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageViewBarcode;

  @NonNull
  public final AppCompatImageView imageViewBarcodeType;

  @NonNull
  public final AppCompatImageView imageViewIconCenter;

  @NonNull
  public final AppCompatImageView imageViewIconStart;

  @NonNull
  public final LinearLayoutCompat shareBtnContainer;

  @NonNull
  public final LinearLayoutCompat startBtnContainer;

  @NonNull
  public final MaterialTextView textViewCenter;

  @NonNull
  public final MaterialTextView textViewCreatedTime;

  @NonNull
  public final MaterialTextView textViewQrType;

  @NonNull
  public final MaterialTextView textViewStart;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only assigns references and runs no lookup or null check; the non-null guarantee comes from
   * bind having found each view before calling it.
   */
  public ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat centerBtnContainer, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView imageViewBarcode,
      @NonNull AppCompatImageView imageViewBarcodeType,
      @NonNull AppCompatImageView imageViewIconCenter,
      @NonNull AppCompatImageView imageViewIconStart,
      @NonNull LinearLayoutCompat shareBtnContainer,
      @NonNull LinearLayoutCompat startBtnContainer, @NonNull MaterialTextView textViewCenter,
      @NonNull MaterialTextView textViewCreatedTime, @NonNull MaterialTextView textViewQrType,
      @NonNull MaterialTextView textViewStart, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.centerBtnContainer = centerBtnContainer;
    this.container = container;
    this.imageViewBarcode = imageViewBarcode;
    this.imageViewBarcodeType = imageViewBarcodeType;
    this.imageViewIconCenter = imageViewIconCenter;
    this.imageViewIconStart = imageViewIconStart;
    this.shareBtnContainer = shareBtnContainer;
    this.startBtnContainer = startBtnContainer;
    this.textViewCenter = textViewCenter;
    this.textViewCreatedTime = textViewCreatedTime;
    this.textViewQrType = textViewQrType;
    this.textViewStart = textViewStart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root exactly as given to bind, which is the view a caller attaches to the
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns a detached root, and LayoutInflater
    // creates no layout params from the root's layout_ attributes.
    return bind(inflater.inflate(R.layout.activity_scan_result, null, false));
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the constant just
    // tried. So the code after the block runs only on failure and knows which view was missing,
    // while success returns from inside the block.
    missingId: {
      // Lookups run in alphabetical order of id name: if both image_view_barcode and toolbar were
      // absent, the exception would name image_view_barcode because it is checked first.
      id = R.id.banner;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when none has this id.
      PhShimmerBannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // barcode_container, card_view and card_view_qr_type must exist for bind to succeed,
      // although no field keeps them. Deleting one from the layout makes bind throw even though
      // the binding exposes no reference to it.
      id = R.id.barcode_container;
      CardView barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_qr_type;
      LinearLayoutCompat cardViewQrType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewQrType == null) {
        break missingId;
      }

      id = R.id.center_btn_container;
      LinearLayoutCompat centerBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerBtnContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_view_barcode;
      AppCompatImageView imageViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBarcode == null) {
        break missingId;
      }

      id = R.id.image_view_barcode_type;
      AppCompatImageView imageViewBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBarcodeType == null) {
        break missingId;
      }

      id = R.id.image_view_icon_center;
      AppCompatImageView imageViewIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconCenter == null) {
        break missingId;
      }

      // image_view_icon_share is likewise required but not kept, and text_view_share below follows
      // the same rule.
      id = R.id.image_view_icon_share;
      AppCompatImageView imageViewIconShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconShare == null) {
        break missingId;
      }

      id = R.id.image_view_icon_start;
      AppCompatImageView imageViewIconStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconStart == null) {
        break missingId;
      }

      id = R.id.share_btn_container;
      LinearLayoutCompat shareBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnContainer == null) {
        break missingId;
      }

      id = R.id.start_btn_container;
      LinearLayoutCompat startBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (startBtnContainer == null) {
        break missingId;
      }

      id = R.id.text_view_center;
      MaterialTextView textViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenter == null) {
        break missingId;
      }

      id = R.id.text_view_created_time;
      MaterialTextView textViewCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedTime == null) {
        break missingId;
      }

      id = R.id.text_view_qr_type;
      MaterialTextView textViewQrType = ViewBindings.findChildViewById(rootView, id);
      if (textViewQrType == null) {
        break missingId;
      }

      id = R.id.text_view_share;
      MaterialTextView textViewShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      id = R.id.text_view_start;
      MaterialTextView textViewStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewStart == null) {
        break missingId;
      }

      // toolbar is the last check, so reaching the constructor call means all nineteen lookups
      // returned non-null.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookups above never check the root's own type, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view exception.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, centerBtnContainer,
          container, imageViewBarcode, imageViewBarcodeType, imageViewIconCenter, imageViewIconStart,
          shareBtnContainer, startBtnContainer, textViewCenter, textViewCreatedTime, textViewQrType,
          textViewStart, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
