package com.elvalia.dialogslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.elvalia.dialogslib.pro.ProDialogConfig;

import resources.Layouts;

/**
 * binding for dialog_pro: two relative layouts and the pro layout, plus a config object kept for
 * the layout's expressions.
 */
public abstract class DialogProBinding extends ViewDataBinding {
  public final RelativeLayout firstRelativeLayout;

  public final RelativeLayout secondRelativeLayout;

  public final LinearLayout proLayout;

  /**
   * null until a config is assigned; nothing in this class reads it.
   */
  public ProDialogConfig mProDialogConfig;

  public DialogProBinding(Object _bindingComponent, View _root,
      RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout,
      LinearLayout proLayout) {
    super(_root, 0, _bindingComponent);
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.proLayout = proLayout;
  }

  /**
   * implementations store the config; this class never calls it itself.
   */
  public abstract void setProDialogConfig(ProDialogConfig proDialogConfig);

  public static DialogProBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the cast throws ClassCastException if the binding returned for dialog_pro is of another
    // type.
    return (DialogProBinding) ViewDataBinding.k(inflater, Layouts.dialog_pro, null);
  }

  public static DialogProBinding bind(View view) {
    // reading the mapper makes sure its class is initialized
    DataBinderMapperImpl mapper = e_2.a;
    // the view is expected to come from dialog_pro; any other binding type fails the cast.
    return (DialogProBinding) ViewDataBinding.e(view, Layouts.dialog_pro, null);
  }
}
