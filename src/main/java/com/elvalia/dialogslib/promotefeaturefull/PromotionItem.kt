/*
 * Describes one page of the full-screen promotion as drawable, button text and button colour
 * resource ids, each defaulting to 0. It is Parcelable so a list of items can travel in the
 * fragment arguments; writeToParcel and PromotionItemCreator must keep the same order: drawable,
 * text, colour.
 */
package com.elvalia.dialogslib.promotefeaturefull

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PromotionItem(
    @DrawableRes val drawableRes: Int = 0,
    @StringRes val buttonTextRes: Int = 0,
    @ColorRes val buttonColorRes: Int = 0
) : Parcelable {

    override fun toString(): String {
        return "PromotionItem(drawableRes=$drawableRes, buttonTextRes=$buttonTextRes, buttonColorRes=$buttonColorRes)"
    }

    class PromotionItemCreator : Parcelable.Creator<PromotionItem> {
        override fun createFromParcel(parcel: Parcel): PromotionItem {
            return PromotionItem(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PromotionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawableRes)
        parcel.writeInt(buttonTextRes)
        parcel.writeInt(buttonColorRes)
    }

    companion object {
        @JvmField
        val CREATOR = PromotionItemCreator()
    }

    override fun describeContents() = 0
}
