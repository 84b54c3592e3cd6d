/*
 * Shows the Create tab as a two-column grid of section titles, QR types and barcode formats. The
 * adapter maps each row kind to a view type and a layout, then binds its text, icon and tap
 * handler; taps go to SelectBarcodeTypeAdapterInteraction. BarcodeTypeSpanSizeLookup reads the
 * same view types so that titles span the whole row. ItemSpacingDecoration spaces the cards and
 * adds room below the last item.
 */
package net.elvalia.qrscanner.ui.screen.main.select

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.actions.ResultTypeMapper
import app.actions.displayName
import net.elvalia.qrscanner.databinding.ItemSelectTypeBarcodeFormatBinding
import net.elvalia.qrscanner.databinding.ItemSelectTypeBarcodeTypeBinding
import net.elvalia.qrscanner.databinding.ItemSelectTypeHeaderBinding
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import qr.code.scanner.barcode.reader.R

/** The rows of the Create tab: section titles, QR types and barcode formats. */
sealed class SelectBarcodeTypeItem {
    /**
     * Data classes compare by value, and the Diff below relies on that to match rows.
     */
    data class Title(val title: String) : SelectBarcodeTypeItem()
    data class BarcodeTypeItem(val type: BarcodeType) : SelectBarcodeTypeItem()
    data class BarcodeFormatItem(val format: BarcodeFormat) : SelectBarcodeTypeItem()
}

/**
 * New rows arrive as whole lists. ListAdapter diffs each list against the previous one off the
 * main thread and then applies the changes.
 */
class SelectBarcodeTypeAdapter(
    private val adapterInteraction: SelectBarcodeTypeAdapterInteraction
) : ListAdapter<SelectBarcodeTypeItem, SelectBarcodeTypeAdapter.Holder>(Diff) {

    /**
     * One holder class serves every row; its binding's real class follows the view type and is
     * cast back when binding.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * BarcodeTypeSpanSizeLookup reads these ids, so it must stay in step with this mapping.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SelectBarcodeTypeItem.Title -> TYPE_TITLE
        is SelectBarcodeTypeItem.BarcodeTypeItem -> TYPE_QR
        is SelectBarcodeTypeItem.BarcodeFormatItem -> TYPE_FORMAT
    }

    /**
     * The else branch covers TYPE_FORMAT and any other id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                // Inflated with attachToRoot false, because RecyclerView attaches the row view
                // itself.
                TYPE_TITLE -> ItemSelectTypeHeaderBinding.bind(inflater.inflate(R.layout.item_select_type_header, parent, false))
                TYPE_QR -> ItemSelectTypeBarcodeTypeBinding.bind(inflater.inflate(R.layout.item_select_type_barcode_type, parent, false))
                else -> ItemSelectTypeBarcodeFormatBinding.bind(inflater.inflate(R.layout.item_select_type_barcode_format, parent, false))
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The casts hold because getItemViewType picked the binding from the same item kind; a
        // mismatch would throw ClassCastException.
        when (val item = getItem(position)) {
            is SelectBarcodeTypeItem.Title -> (holder.binding as ItemSelectTypeHeaderBinding).textView.text = item.title
            is SelectBarcodeTypeItem.BarcodeTypeItem -> with(holder.binding as ItemSelectTypeBarcodeTypeBinding) {
                val context = root.context
                textViewType.text = context.getString(ResultTypeMapper.labelRes(item.type))
                imageViewIcon.setImageResource(ResultTypeMapper.iconRes(item.type))
                // The icon is tinted with the type's colour resource, resolved for the current
                // theme's context.
                imageViewIcon.setColorFilter(ContextCompat.getColor(context, ResultTypeMapper.colorRes(item.type)))
                // The listener is set again on every bind, so a recycled card calls back with the
                // item it now shows.
                cardView.setOnClickListener { adapterInteraction.onBarcodeTypeClicked(item.type) }
            }
            is SelectBarcodeTypeItem.BarcodeFormatItem -> with(holder.binding as ItemSelectTypeBarcodeFormatBinding) {
                textViewType.text = item.format.displayName()
                cardView.setOnClickListener { adapterInteraction.onBarcodeFormatClicked(item.format) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<SelectBarcodeTypeItem>() {
        /**
         * Both checks use value equality, so a row whose value changes counts as removed and
         * inserted, never as updated.
         */
        override fun areItemsTheSame(oldItem: SelectBarcodeTypeItem, newItem: SelectBarcodeTypeItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: SelectBarcodeTypeItem, newItem: SelectBarcodeTypeItem) = oldItem == newItem
    }

    companion object {
        /**
         * Titles take this many spans in BarcodeTypeSpanSizeLookup.
         */
        const val COLUMN_COUNT = 2
        /**
         * View type ids for the three row kinds.
         */
        const val TYPE_TITLE = 0
        const val TYPE_QR = 1
        const val TYPE_FORMAT = 2
    }
}

/** Titles take a whole row; types and formats one column each. */
class BarcodeTypeSpanSizeLookup(private val adapter: SelectBarcodeTypeAdapter) : GridLayoutManager.SpanSizeLookup() {
    /**
     * With 2 columns a title fills its row and each card takes one span. An odd number of cards
     * under a title leaves the last card alone on its row.
     */
    override fun getSpanSize(position: Int) =
        if (adapter.getItemViewType(position) == SelectBarcodeTypeAdapter.TYPE_TITLE) SelectBarcodeTypeAdapter.COLUMN_COUNT else 1
}

/** Space between the cards, and yInset below the list. */
class ItemSpacingDecoration(private val xInset: Int, private val yInset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Compares the view's adapter position with the last index of the layout's current item
        // count.
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        // Each card gets half of xInset on every side, so neighbours end up a full xInset apart:
        // with xInset 16, that is 8 + 8. Only the last item's bottom gets yInset instead, not the
        // card beside it.
        outRect.set(xInset / 2, xInset / 2, xInset / 2, if (isLast) yInset else xInset / 2)
    }
}
