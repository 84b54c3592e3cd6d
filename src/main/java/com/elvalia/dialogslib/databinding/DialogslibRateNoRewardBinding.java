/*
 * The rate-without-reward dialog's base binding stores the eight views it is given as public final
 * fields, in argument order. Subclasses decide how setRateState applies a RateNoRewardState to
 * them.
 */
package com.elvalia.dialogslib.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elvalia.dialogslib.rate.noreward.RateNoRewardState;

/**
 * binding for dialogslib_rate_no_reward: the button, the emoji, five stars and the info text, plus
 * the rate state shown in them.
 */
public abstract class DialogslibRateNoRewardBinding extends DialogslibBinding {
  public final AppCompatButton button;

  public final AppCompatImageView emojiView;

  public final AppCompatImageView star1View;

  public final AppCompatImageView star2View;

  public final AppCompatImageView star3View;

  public final AppCompatImageView star4View;

  public final AppCompatImageView star5View;

  public final AppCompatTextView infoText;

  public RateNoRewardState mRateState;

  /**
   * The emoji and the five stars share one type, so swapping any two of them would still compile
   * but bind the wrong view; callers must pass them in the declared order.
   */
  public DialogslibRateNoRewardBinding(Object _bindingComponent, View _root, AppCompatButton button,
      AppCompatImageView emojiView, AppCompatImageView star1View, AppCompatImageView star2View,
      AppCompatImageView star3View, AppCompatImageView star4View, AppCompatImageView star5View,
      AppCompatTextView infoText) {
    super(_bindingComponent, _root);
    this.button = button;
    this.emojiView = emojiView;
    this.star1View = star1View;
    this.star2View = star2View;
    this.star3View = star3View;
    this.star4View = star4View;
    this.star5View = star5View;
    this.infoText = infoText;
  }

  /**
   * Receives the picked star's index, 0 to 4 or -1 for none, for the views to show.
   */
  public abstract void setRateState(RateNoRewardState rateState);
}
