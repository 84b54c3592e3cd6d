package com.elvalia.dialogslib.rewarded

/** What the rewarded-result dialog reports to the fragment that opened it. */
sealed class RewardedResultDialogEvent {
    data object DismissEvent : RewardedResultDialogEvent()
}

interface RewardedResultDialogListener {
    fun onRewardedResultDialogEvent(event: RewardedResultDialogEvent)
}
