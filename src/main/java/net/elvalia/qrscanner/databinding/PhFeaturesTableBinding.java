/*
 * Binds a features table held in a `ScrollView`. `bind` checks that the basic text, five check
 * icons with their five texts, and the premium text all exist under the root, and throws naming
 * the first one missing. The resulting binding exposes only the root, so callers reach those
 * children through their own lookups on `getRoot`.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qr.code.scanner.barcode.reader.R;

public final class PhFeaturesTableBinding implements ViewBinding {
  public final ScrollView rootView;

  public PhFeaturesTableBinding(ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PhFeaturesTableBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ph_features_table, null, false));
  }

  public static PhFeaturesTableBinding bind(View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // Twelve children are checked in order: `basic_text`, then the check and text for features 1
    // through 5, then `premium_text`. Each lookup exists only to make its view required; none of
    // them is stored.
    missingId: {
      id = R.id.basic_text;
      TextView basicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basicText == null) {
        break missingId;
      }

      // Each feature pair is checked icon first, then text. For example, if feature 2's icon and
      // text are both missing, the message names `feature_2_check`.
      id = R.id.feature_1_check;
      ImageView feature1Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feature1Check == null) {
        break missingId;
      }

      id = R.id.feature_1_text;
      AppCompatTextView feature1Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feature1Text == null) {
        break missingId;
      }

      id = R.id.feature_2_check;
      ImageView feature2Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feature2Check == null) {
        break missingId;
      }

      id = R.id.feature_2_text;
      AppCompatTextView feature2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feature2Text == null) {
        break missingId;
      }

      id = R.id.feature_3_check;
      ImageView feature3Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feature3Check == null) {
        break missingId;
      }

      id = R.id.feature_3_text;
      AppCompatTextView feature3Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feature3Text == null) {
        break missingId;
      }

      id = R.id.feature_4_check;
      ImageView feature4Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feature4Check == null) {
        break missingId;
      }

      id = R.id.feature_4_text;
      AppCompatTextView feature4Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feature4Text == null) {
        break missingId;
      }

      id = R.id.feature_5_check;
      ImageView feature5Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feature5Check == null) {
        break missingId;
      }

      id = R.id.feature_5_text;
      AppCompatTextView feature5Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feature5Text == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TextView premiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      // Returned only after all twelve lookups succeed, and throws `ClassCastException` if the
      // root is not a `ScrollView`.
      return new PhFeaturesTableBinding((ScrollView) rootView);
    }
    // For example, if everything but `premium_text` is present, the final lookup breaks out with
    // `id` set to `R.id.premium_text`, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
