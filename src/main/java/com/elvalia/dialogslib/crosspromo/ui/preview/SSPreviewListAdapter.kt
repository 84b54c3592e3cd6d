/*
 * Shows screenshots as pages, reusing the cross promo row's SSViewHolder image view. Each page is
 * stretched to the list's size. New lists are diffed with SSDataDiff, so only pages that changed
 * are rebound.
 */
package com.elvalia.dialogslib.crosspromo.ui.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.crosspromo.ui.main.SSData
import com.elvalia.dialogslib.crosspromo.ui.main.SSViewHolder

/** The preview's pages: one screenshot each, as large as the list. */
class SSPreviewListAdapter : ListAdapter<SSData, SSViewHolder>(SSDataDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SSViewHolder(parent).apply {
        // Both dimensions match the parent, so each image is as large as the list and one page
        // fills it.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onBindViewHolder(holder: SSViewHolder, position: Int) {
        holder.imageView.setImageResource(getItem(position).drawableId)
    }

    private object SSDataDiff : DiffUtil.ItemCallback<SSData>() {
        /**
         * Two entries count as the same page when they show the same drawable, so two entries with
         * one drawable id share an identity. areContentsTheSame then uses SSData's equals.
         */
        override fun areItemsTheSame(oldItem: SSData, newItem: SSData) = oldItem.drawableId == newItem.drawableId

        override fun areContentsTheSame(oldItem: SSData, newItem: SSData) = oldItem == newItem
    }
}
