/*
 * One history row: stable id, its Barcode and its creation time.
 */
package ui.history.page

import java.time.LocalDateTime
import net.elvalia.qrscanner.domain.model.Barcode

data class HistoryPageListItem(val id: String, val barcode: Barcode, val createdTime: LocalDateTime)
