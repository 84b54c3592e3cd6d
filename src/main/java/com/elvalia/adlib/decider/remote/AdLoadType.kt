/*
 * Ways ads can be loaded, each with an Int for shared storage; negative values mean undecided,
 * with the reason.
 */
package com.elvalia.adlib.decider.remote

enum class AdLoadType(private val sharedValue: Int) {
    NOT_DECIDED(-1),
    NOT_DECIDED_SINCE_REMOTE_FAILED(-2),
    NOT_DECIDED_SINCE_REMOTE_RETURNS_WRONGLY(-3),
    BIDDING(1),
    WATERFALL(2);

    /**
     * Get shared representation of enum type
     */
    fun getSharedValue(): Int = sharedValue
}
