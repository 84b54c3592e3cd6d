/*
 * Holds the resource ids and colour for the bottom promotion dialog and makes them Parcelable so
 * they can travel in a Bundle. writeToParcel writes the five ints in declaration order and the
 * creator reads them back in that order into the constructor.
 */
package com.elvalia.dialogslib.promotefeaturebottom

import android.os.Parcel
import android.os.Parcelable

data class PromoteFeatureItem(
    val promotionDrawableRes: Int,
    val buttonBackgroundDrawableRes: Int,
    val titleTextRes: Int,
    val buttonTextRes: Int,
    val buttonTextColor: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoteFeatureItem> = PromoteFeatureItemCreator()
    }

    class PromoteFeatureItemCreator : Parcelable.Creator<PromoteFeatureItem> {
        override fun createFromParcel(parcel: Parcel): PromoteFeatureItem {
            return PromoteFeatureItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromoteFeatureItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All five values are plain ints, so changing this order without changing createFromParcel
     * would silently swap fields instead of failing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(promotionDrawableRes)
        out.writeInt(buttonBackgroundDrawableRes)
        out.writeInt(titleTextRes)
        out.writeInt(buttonTextRes)
        out.writeInt(buttonTextColor)
    }

    override fun describeContents() = 0
}
