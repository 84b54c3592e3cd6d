/*
 * Binds the premium features table layout, rooted in a ScrollView. In order, bind checks a basic
 * label, five numbered feature rows that each hold a check ImageView and an AppCompatTextView, and
 * a premium label. On the first absent child it throws with that child's resource name; on success
 * it keeps only the ScrollView.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;
import binding.LayoutViews;

import qr.code.scanner.barcode.reader.R;

public final class PhFeaturesTableBinding implements LayoutBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Stores the root without checks; only bind guarantees that the twelve children exist.
   */
  public PhFeaturesTableBinding(@NonNull final ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhFeaturesTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the ScrollView comes back detached.
    return bind(inflater.inflate(R.layout.ph_features_table, null, false));
  }

  @NonNull
  public static PhFeaturesTableBinding bind(@NonNull View rootView) {
    // Every required child must exist; id keeps the last one looked up for the error message.
    int id;
    missingId: {
      id = R.id.basic_text;
      TextView basicText = LayoutViews.findChildView(id, rootView);
      if (basicText == null) {
        break missingId;
      }

      // Each feature row is checked as the check image first, then the text. For example, if
      // feature_3_check is found but feature_3_text is absent, the message names feature_3_text.
      id = R.id.feature_1_check;
      ImageView feature1Check = LayoutViews.findChildView(id, rootView);
      if (feature1Check == null) {
        break missingId;
      }

      id = R.id.feature_1_text;
      // Feature texts are typed as AppCompatTextView, while basic_text and premium_text use
      // TextView; each local is used only for its null check.
      AppCompatTextView feature1Text = LayoutViews.findChildView(id, rootView);
      if (feature1Text == null) {
        break missingId;
      }

      id = R.id.feature_2_check;
      ImageView feature2Check = LayoutViews.findChildView(id, rootView);
      if (feature2Check == null) {
        break missingId;
      }

      id = R.id.feature_2_text;
      AppCompatTextView feature2Text = LayoutViews.findChildView(id, rootView);
      if (feature2Text == null) {
        break missingId;
      }

      id = R.id.feature_3_check;
      ImageView feature3Check = LayoutViews.findChildView(id, rootView);
      if (feature3Check == null) {
        break missingId;
      }

      id = R.id.feature_3_text;
      AppCompatTextView feature3Text = LayoutViews.findChildView(id, rootView);
      if (feature3Text == null) {
        break missingId;
      }

      id = R.id.feature_4_check;
      ImageView feature4Check = LayoutViews.findChildView(id, rootView);
      if (feature4Check == null) {
        break missingId;
      }

      id = R.id.feature_4_text;
      AppCompatTextView feature4Text = LayoutViews.findChildView(id, rootView);
      if (feature4Text == null) {
        break missingId;
      }

      id = R.id.feature_5_check;
      ImageView feature5Check = LayoutViews.findChildView(id, rootView);
      if (feature5Check == null) {
        break missingId;
      }

      id = R.id.feature_5_text;
      AppCompatTextView feature5Text = LayoutViews.findChildView(id, rootView);
      if (feature5Text == null) {
        break missingId;
      }

      // premium_text is the last lookup, reached only when all eleven earlier children were found.
      id = R.id.premium_text;
      TextView premiumText = LayoutViews.findChildView(id, rootView);
      if (premiumText == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a ScrollView throws
      // ClassCastException only when all children exist.
      ScrollView scrollView = (ScrollView) rootView;

      return new PhFeaturesTableBinding(scrollView);
    }
    // Resources.getResourceName turns the remembered id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
