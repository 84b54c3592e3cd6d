package com.elvalia.dialogslib.continueediting

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.IncludeItemContinueEditingBinding

/** The photo editor's tools that the continue-editing sheet can offer. */
enum class EditAction {
    CROP, SHAPE, BACKGROUND, CONTRAST, MIRROR, SEGMENT, SKETCH, BLUR, BRIGHTNESS, FX, TEXT, SQUARE,
    STICKER, SCRAPBOOK, DOUBLE_EXPOSURE, MAGIC, PIP
}

data class ContinueEditingItem(
    val editAction: EditAction,
    val actionItemIconRes: Int,
    val actionItemTextRes: Int
)

/** The sheet's row of tools, one include_item_continue_editing row each. */
class EditActionAdapter : RecyclerView.Adapter<EditActionAdapter.ViewHolder>() {
    var onItemClick: ((ContinueEditingItem) -> Unit)? = null
    private var items: List<ContinueEditingItem> = emptyList()

    fun updateItems(items: List<ContinueEditingItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.include_item_continue_editing, parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setContinueEditingItem(item)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    class ViewHolder(val binding: IncludeItemContinueEditingBinding) : RecyclerView.ViewHolder(binding.root)
}

/** Scrolls the tools' row on its own, a little every [STEP_MILLIS], until the user touches it. */
class ScrollHelper {
    val handler = Handler(Looper.getMainLooper())
    var recyclerView: RecyclerView? = null
    val runnable: Runnable = object : Runnable {
        override fun run() {
            recyclerView?.scrollBy(1, 0)
            handler.postDelayed(this, STEP_MILLIS)
        }
    }

    fun stop() = handler.removeCallbacks(runnable)

    companion object {
        const val STEP_MILLIS = 10L
    }
}

/** Stops the automatic scroll when a touch reaches the row's items. */
class ScrollListener(private val helper: ScrollHelper) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        helper.stop()
        return false
    }
}

/** Stops the automatic scroll when a touch reaches the row itself. */
class ScrollTouchListener(private val helper: ScrollHelper) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        helper.stop()
        return false
    }
}
