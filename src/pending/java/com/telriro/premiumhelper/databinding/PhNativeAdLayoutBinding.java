/*
 * Binds a list-item style native ad layout with a RelativeLayout root. It keeps the root, the
 * divider, the image FrameLayout and the two line views beside that image. inflate builds the tree
 * and passes it to bind, which requires fifteen child views in a fixed order and throws a
 * NullPointerException naming the first one missing. Views looked up only for that check, such as
 * the title, description and media view, are not kept in the binding.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import com.google.android.gms.ads.nativead.MediaView;

import qr.code.scanner.barcode.reader.R;

public final class PhNativeAdLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View listItemDivider;

  @NonNull
  public final FrameLayout listItemImageLayout;

  /**
   * Like the divider, stored uncast as a View; the same holds for the right line below.
   */
  @NonNull
  public final View listItemImageLeftLine;

  @NonNull
  public final View listItemImageRightLine;

  public PhNativeAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View listItemDivider, @NonNull FrameLayout listItemImageLayout,
      @NonNull View listItemImageLeftLine, @NonNull View listItemImageRightLine) {
    this.rootView = rootView;
    this.listItemDivider = listItemDivider;
    this.listItemImageLayout = listItemImageLayout;
    this.listItemImageLeftLine = listItemImageLeftLine;
    this.listItemImageRightLine = listItemImageRightLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the root detached, so the caller must attach it.
    return PhNativeAdLayoutBinding.bind(inflater.inflate(R.layout.ph_native_ad_layout, null, false));
  }

  @NonNull
  public static PhNativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the view just tried and jumps past the return to the throw. For
    // example, if list_item_image_layout is missing, the divider and image have passed and the
    // message names list_item_image_layout.
    missingId: {
      id = R.id.list_item_divider;
      // No cast here, so this check accepts any view class; cast lookups such as the next one
      // throw ClassCastException on a view of the wrong class.
      View listItemDivider = ChildViewFinder.findChildViewById(id, rootView);
      if (listItemDivider == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageButton listItemImage = (ImageButton) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.list_item_image_layout;
      FrameLayout listItemImageLayout = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemImageLayout == null) {
        break missingId;
      }

      id = R.id.list_item_image_left_line;
      View listItemImageLeftLine = ChildViewFinder.findChildViewById(id, rootView);
      if (listItemImageLeftLine == null) {
        break missingId;
      }

      id = R.id.list_item_image_right_line;
      View listItemImageRightLine = ChildViewFinder.findChildViewById(id, rootView);
      if (listItemImageRightLine == null) {
        break missingId;
      }

      // The root cast sits after the first five lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once those five views are found.
      RelativeLayout nativeAd = (RelativeLayout) rootView;

      id = R.id.list_item_layout_color;
      RelativeLayout listItemLayoutColor = (RelativeLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemLayoutColor == null) {
        break missingId;
      }

      // These ids mix cases (nativeAd, nativead, cta_Container). R fields are generated from id
      // names, so each reference must match the layout's spelling exactly.
      id = R.id.list_item_nativeAd_callToAction;
      TextView listItemNativeAdCallToAction = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemNativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_cta_Container;
      LinearLayout listItemNativeAdCtaContainer = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemNativeAdCtaContainer == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_description;
      TextView listItemNativeAdDescription = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemNativeAdDescription == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_sponsoredContainer;
      LinearLayout listItemNativeAdSponsoredContainer = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemNativeAdSponsoredContainer == null) {
        break missingId;
      }

      id = R.id.list_item_nativeAd_title;
      TextView listItemNativeAdTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemNativeAdTitle == null) {
        break missingId;
      }

      id = R.id.list_item_nativead_download;
      ImageView listItemNativeadDownload = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemNativeadDownload == null) {
        break missingId;
      }

      id = R.id.list_item_nativead_stars;
      ImageView listItemNativeadStars = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (listItemNativeadStars == null) {
        break missingId;
      }

      id = R.id.nativeAd_ad_yellow_badge;
      TextView nativeAdAdYellowBadge = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdAdYellowBadge == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      // A view under native_ad_media that is not a Google Mobile Ads MediaView makes this cast
      // throw ClassCastException.
      MediaView nativeAdMedia = (MediaView) ChildViewFinder.findChildViewById(id, rootView);
      if (nativeAdMedia == null) {
        break missingId;
      }

      // Arguments follow the constructor order: root, divider, image layout, left line, right
      // line. Swapping the two lines would still compile, since both are View.
      return new PhNativeAdLayoutBinding(nativeAd, listItemDivider,
          listItemImageLayout, listItemImageLeftLine, listItemImageRightLine);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message, and
    // throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
