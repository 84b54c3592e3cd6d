package com.elvalia.dialogslib.crosspromo.ui.preview

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.R

/** Spaces the preview's pages apart, so a fling between two shows a gap. */
class PagerSnapFlingPaddingItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val padding = resources.getDimensionPixelSize(R.dimen.dialogslibCrossPromoPreviewPadding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(padding, 0, padding, 0)
    }
}
