package com.elvalia.dialogslib.rate.reward

/**
 * What the rate dialog with reward shows: the picked star's index (0 to 4, -1 for none) and
 * whether the stars show or the reward does.
 */
data class RateState(val clickIndex: Int, val areStarsVisible: Boolean)
