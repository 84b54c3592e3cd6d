/*
 * Binds a settings section row layout and keeps only its LinearLayout root. inflate builds the
 * tree and passes it to bind. bind requires summary and title texts and a LinearLayout widget
 * frame, in that order, and throws a NullPointerException naming the first one missing.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import bindings.ChildViewFinder;

import qr.code.scanner.barcode.reader.R;

public final class PhSettingsSectionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public PhSettingsSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhSettingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false return the root detached for the caller to attach.
    return PhSettingsSectionBinding.bind(inflater.inflate(R.layout.ph_settings_section, null, false));
  }

  @NonNull
  public static PhSettingsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids come from the framework's android.R, not the app's R, so the layout must declare
      // them as @android:id entries; a failure is reported under the android package name.
      id = android.R.id.summary;
      TextView summary = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (widgetFrame == null) {
        break missingId;
      }

      return new PhSettingsSectionBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
