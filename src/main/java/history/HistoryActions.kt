package history

import ui.history.page.HistoryPageListItem

/** The tabs a history page can send the user to. */
enum class TabItem { SCAN, CREATE }

/** What a history page asks of the shared view model. */
sealed class HistoryIntent {
    data class SelectTab(val tab: TabItem) : HistoryIntent()
}

/** The remove icon: deletes the row's entry. */
class PrimaryActionBlock(private val viewModel: HistoryViewModel, private val item: HistoryPageListItem) {
    suspend operator fun invoke() = viewModel.deleteItem(item)
}

/** The card: opens the row's entry. */
class SecondaryActionBlock(private val viewModel: HistoryViewModel, private val item: HistoryPageListItem) {
    suspend operator fun invoke() = viewModel.openItem(item)
}
