/*
 * Holds one card's view binding and the listener its click handlers call.
 */
package ui.history.page

import androidx.recyclerview.widget.RecyclerView
import net.elvalia.qrscanner.databinding.ItemHistoryPageListBinding

class ItemViewHolder(
    val binding: ItemHistoryPageListBinding,
    val listener: HistoryPageAdapter.ActionListener,
) : RecyclerView.ViewHolder(binding.root)
