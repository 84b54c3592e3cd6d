/*
 * Forwards row clicks to the parent-scoped HistoryViewModel. Each click runs PrimaryActionBlock or
 * SecondaryActionBlock in viewModelScope, so the work is tied to the view model's lifetime rather
 * than to this page's view.
 */
package ui.history.page

import androidx.lifecycle.viewModelScope
import history.PrimaryActionBlock
import history.SecondaryActionBlock
import kotlinx.coroutines.launch

class ItemActionListener(private val fragment: HistoryPageFragment) : HistoryPageAdapter.ActionListener {

    override fun onPrimaryAction(data: HistoryPageListItem) {
        val viewModel = fragment.viewModel
        // The view model is read when the click happens, which requires the fragment to still be
        // attached to its parent.
        viewModel.viewModelScope.launch { PrimaryActionBlock(viewModel, data).invoke() }
    }

    override fun onSecondaryAction(data: HistoryPageListItem) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { SecondaryActionBlock(viewModel, data).invoke() }
    }
}
