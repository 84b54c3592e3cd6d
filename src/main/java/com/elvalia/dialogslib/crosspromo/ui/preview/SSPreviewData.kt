/*
 * Carries the preview list and its starting index as a Parcelable. writeToParcel writes the item
 * count, then each SSData, then the index. CREATOR.createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package com.elvalia.dialogslib.crosspromo.ui.preview

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.dialogslib.crosspromo.ui.main.SSData

/**
 * Data shown by the cross promo preview screen.
 *
 * @property ssDataList items of the preview list
 * @property initialSelectedItemIndex index of the item the preview starts on
 */
class SSPreviewData(
    val initialSelectedItemIndex: Int,
    val ssDataList: List<SSData>,
) : Parcelable {
    /**
     * Empty list starting at index 0.
     */
    constructor() : this(
        0, ArrayList()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SSPreviewData) {
            return false
        }
        if (ssDataList != other.ssDataList) {
            return false
        }
        return initialSelectedItemIndex == other.initialSelectedItemIndex
    }

    override fun hashCode(): Int {
        // Combines the list hash and the index; for example, a list hash of 2 and an index of 1
        // give 63.
        return ssDataList.hashCode() * 31 + initialSelectedItemIndex
    }

    override fun toString(): String {
        return "SSPreviewData(ssDataList=$ssDataList, initialSelectedItemIndex=$initialSelectedItemIndex)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ssDataList.size)
        for (ssData in ssDataList) {
            ssData.writeToParcel(out, flags)
        }
        out.writeInt(initialSelectedItemIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSPreviewData> {
        override fun createFromParcel(parcel: Parcel): SSPreviewData {
            val size = parcel.readInt()
            // Pre-sized to the count that was written first.
            val ssDataList = ArrayList<SSData>(size)
            repeat(size) {
                // Each SSData reads back exactly the bytes its writeToParcel wrote, so the index
                // that follows lines up.
                ssDataList.add(SSData.CREATOR.createFromParcel(parcel))
            }
            val initialSelectedItemIndex = parcel.readInt()
            return SSPreviewData(initialSelectedItemIndex, ssDataList)
        }

        override fun newArray(size: Int): Array<SSPreviewData?> {
            return arrayOfNulls(size)
        }
    }
}
