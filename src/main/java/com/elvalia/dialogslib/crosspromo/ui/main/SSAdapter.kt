package com.elvalia.dialogslib.crosspromo.ui.main

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/** The cross promo dialog's row of screenshots; a tap hands the tapped one's position to [onClickListener]. */
class SSAdapter : RecyclerView.Adapter<SSViewHolder>() {
    var onClickListener: ((Int) -> Unit)? = null
    private var items: List<SSData> = emptyList()

    fun updateItems(items: List<SSData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SSViewHolder(parent)

    override fun onBindViewHolder(holder: SSViewHolder, position: Int) {
        holder.imageView.setImageResource(items[position].drawableId)
        holder.imageView.setOnClickListener { onClickListener?.invoke(holder.bindingAdapterPosition) }
    }
}

/** One screenshot: an image view of the list's context. */
class SSViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(AppCompatImageView(parent.context)) {
    val imageView = itemView as AppCompatImageView
}
