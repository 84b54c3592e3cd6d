/*
 * Tells DiffUtil that two rows are the same entry when their ids match, and that the row needs no
 * rebind only when all data-class fields are equal.
 */
package ui.history.page

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<HistoryPageListItem>() {

    override fun areContentsTheSame(
        oldItem: HistoryPageListItem,
        newItem: HistoryPageListItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: HistoryPageListItem, newItem: HistoryPageListItem): Boolean {
        return oldItem.id == newItem.id
    }
}
