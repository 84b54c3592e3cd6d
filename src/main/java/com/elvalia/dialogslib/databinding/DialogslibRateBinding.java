/*
 * The rate-with-reward dialog's base binding stores the nine views it is given as public final
 * fields, in argument order. Subclasses decide how setRateState applies a RateState to those
 * views.
 */
package com.elvalia.dialogslib.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.elvalia.dialogslib.rate.reward.RateState;

/**
 * binding for dialogslib_rate: the button, the reward text, five stars, their group and the close
 * button, plus the rate state shown in them.
 */
public abstract class DialogslibRateBinding extends DialogslibBinding {
  public final AppCompatButton button;

  public final AppCompatTextView textView;

  public final AppCompatImageView star1View;

  public final AppCompatImageView star2View;

  public final AppCompatImageView star3View;

  public final AppCompatImageView star4View;

  public final AppCompatImageView star5View;

  public final Group group;

  public final AppCompatImageView closeButton;

  public RateState mRateState;

  /**
   * The views are passed by position. Because the five stars and the close button all share one
   * type, passing them in the wrong order would still compile but wire the wrong views, so callers
   * must keep the declared order.
   */
  public DialogslibRateBinding(Object _bindingComponent, View _root, AppCompatButton button,
      AppCompatTextView textView, AppCompatImageView star1View, AppCompatImageView star2View,
      AppCompatImageView star3View, AppCompatImageView star4View, AppCompatImageView star5View,
      Group group, AppCompatImageView closeButton) {
    super(_bindingComponent, _root);
    this.button = button;
    this.textView = textView;
    this.star1View = star1View;
    this.star2View = star2View;
    this.star3View = star3View;
    this.star4View = star4View;
    this.star5View = star5View;
    this.group = group;
    this.closeButton = closeButton;
  }

  /**
   * Receives the state to show, made of the picked star (0 to 4, or -1 for none) and whether the
   * stars or the reward are visible; each subclass decides how it reaches the views.
   */
  public abstract void setRateState(RateState rateState);
}
