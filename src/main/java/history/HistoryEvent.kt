/*
 * One-off navigation events sent from the history view model to its fragment.
 */
package history

sealed class HistoryEvent {
    data class ShowResultScreen(val entryId: String) : HistoryEvent()
}
