/*
 * Typed access to the dialog_pro layout: two relative layouts and a linear one are kept as final
 * fields, and a ProDialogConfig slot carries the data the layout binds. Callers get an instance
 * through inflate or bind, then hand it a config through setProDialogConfig.
 */
package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.pro.ProDialogConfig;

import com.elvalia.dialogslib.R;

public abstract class DialogProBinding extends DialogslibBinding {
  public final RelativeLayout firstRelativeLayout;

  public final RelativeLayout secondRelativeLayout;

  public final LinearLayout proLayout;

  /**
   * This class never assigns it, so it stays null until something sets a config.
   */
  public ProDialogConfig mProDialogConfig;

  public DialogProBinding(Object _bindingComponent, View _root,
      RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout,
      LinearLayout proLayout) {
    super(_bindingComponent, _root);
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.proLayout = proLayout;
  }

  public abstract void setProDialogConfig(ProDialogConfig proDialogConfig);

  /**
   * The null parent and false attach flag leave placing getRoot() in a container to the caller.
   */
  public static DialogProBinding inflate(LayoutInflater inflater) {
    return (DialogProBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pro, null, false, null);
  }

  public static DialogProBinding bind(View view) {
    return (DialogProBinding) ViewDataBinding.bind(null, view, R.layout.dialog_pro);
  }
}
