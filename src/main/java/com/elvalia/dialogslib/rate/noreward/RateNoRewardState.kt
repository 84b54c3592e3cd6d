package com.elvalia.dialogslib.rate.noreward

/** What the rate dialog without reward shows: the picked star's index (0 to 4, -1 for none). */
data class RateNoRewardState(val clickIndex: Int)
