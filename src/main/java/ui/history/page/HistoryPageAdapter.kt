/*
 * Shows history entries as cards in a RecyclerView. ListAdapter diffs each submitted list through
 * ItemDiffCallback. onCreateViewHolder inflates a card and gives it the ActionListener.
 * onBindViewHolder fills the icon, tint, type label and a one-line content summary from the
 * entry's Barcode. A click on the remove icon reaches onPrimaryAction through
 * PrimaryActionClickListener, and a click on the card reaches onSecondaryAction through
 * SecondaryActionClickListener; apart from the list ListAdapter keeps, the adapter holds no state.
 */
package ui.history.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import app.actions.EncryptionTypeMapper
import app.actions.ResultTypeMapper
import barcode.ClipboardBarcode
import barcode.ContactBarcode
import barcode.EmailAddressBarcode
import barcode.PhoneNumberBarcode
import barcode.SmsBarcode
import barcode.TextBarcode
import barcode.WebsiteBarcode
import barcode.WifiBarcode
import net.elvalia.qrscanner.databinding.ItemHistoryPageListBinding
import qr.code.scanner.barcode.reader.R

class HistoryPageAdapter(private val listener: ActionListener) : ListAdapter<HistoryPageListItem, ItemViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(holder) {
            // The item is looked up by the holder's adapterPosition rather than by the position
            // argument.
            val data = getItem(adapterPosition)
            val barcode = data.barcode

            with(binding) {
                with(root) {
                    // Label, icon and tint color all come from the barcode's type alone, so two
                    // entries of the same type look alike apart from their content text.
                    val typeRes = ResultTypeMapper.labelRes(barcode.type)
                    val iconRes = ResultTypeMapper.iconRes(barcode.type)
                    val colorRes = ResultTypeMapper.colorRes(barcode.type)

                    imageViewIcon.apply {
                        setImageResource(iconRes)
                        background.setTint(ContextCompat.getColor(context, colorRes))
                    }

                    textViewType.text = context.getString(typeRes)

                    // Each Barcode type lays its fields out in its own branch; any other shows its
                    // content.
                    textViewContent.text = when (barcode) {
                        is ClipboardBarcode -> {
                            barcode.text
                        }

                        is ContactBarcode -> {
                            // Null fields are dropped by listOfNotNull and blank ones by
                            // filterNot, then the rest are joined with joinToString's default ", "
                            // separator; name "N", null email and phone "1" give "N, 1".
                            listOfNotNull(
                                barcode.name,
                                barcode.email,
                                barcode.phone,
                                barcode.address,
                                barcode.organization,
                                barcode.note,
                            ).filterNot { value -> value.isNullOrBlank() }.joinToString()
                        }

                        is EmailAddressBarcode -> {
                            listOfNotNull(
                                barcode.to,
                                barcode.subject,
                                barcode.body,
                            ).filterNot { value -> value.isNullOrBlank() }.joinToString()
                        }

                        is PhoneNumberBarcode -> {
                            barcode.phoneNumber
                        }

                        is SmsBarcode -> {
                            listOfNotNull(
                                barcode.phoneNumber,
                                barcode.message,
                            ).filterNot { value -> value.isNullOrBlank() }.joinToString()
                        }

                        is TextBarcode -> {
                            barcode.text
                        }

                        is WebsiteBarcode -> {
                            barcode.url
                        }

                        is WifiBarcode -> {
                            // A blank password becomes null through takeIf and drops out, while
                            // the encryption label always comes from a string resource; ssid "S"
                            // with a blank password gives "S, " followed by that label.
                            listOfNotNull(
                                barcode.ssid,
                                context.resources.getString(EncryptionTypeMapper.labelRes(barcode.encryptionType)),
                                barcode.password.takeIf { value -> value.isNotBlank() },
                            ).filterNot { value -> value.isNullOrBlank() }.joinToString()
                        }
                        else -> barcode.content
                    }
                }

                // Both click listeners are set again on every bind, so a recycled holder's clicks
                // report the item it now shows, not the one it showed before.
                imageViewRemove.setOnClickListener(PrimaryActionClickListener(holder = holder, item = data))
                cardView.setOnClickListener(SecondaryActionClickListener(holder = holder, item = data))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the card to its parent itself.
        val binding = ItemHistoryPageListBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history_page_list, parent, false)
        )

        return ItemViewHolder(binding = binding, listener = listener)
    }

    /**
     * Callbacks for a row's two click targets; each receives the full HistoryPageListItem that was
     * bound when the click happened.
     */
    interface ActionListener {

        fun onPrimaryAction(data: HistoryPageListItem)

        fun onSecondaryAction(data: HistoryPageListItem)
    }
}
