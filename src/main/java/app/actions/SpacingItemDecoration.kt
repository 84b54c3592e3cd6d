package app.actions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around each list row; the bottom space only below the last row. */
class SpacingItemDecoration(
    private val top: Int,
    private val start: Int,
    private val end: Int,
    private val bottom: Int = top
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.set(start, top, end, if (isLast) bottom else 0)
    }
}
