/*
 * Sends a remove-icon click on its item to the holder listener's onPrimaryAction.
 */
package ui.history.page

import android.view.View

class PrimaryActionClickListener(private val holder: ItemViewHolder, private val item: HistoryPageListItem) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.listener.onPrimaryAction(data = item)
    }
}
