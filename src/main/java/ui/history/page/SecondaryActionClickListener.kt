/*
 * Sends a card click on its item to the holder listener's onSecondaryAction.
 */
package ui.history.page

import android.view.View

class SecondaryActionClickListener(private val holder: ItemViewHolder, private val item: HistoryPageListItem) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.listener.onSecondaryAction(data = item)
    }
}
