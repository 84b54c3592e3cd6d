/*
 * Percentages for the rate prompt; the defaults mean always show, never reward.
 */
package com.elvalia.dialogslib.rate.model

data class RateConfig(

    val showPercentage: Long? = 100L,

    val dialogWithRewardPercentage: Long? = 0L
)
