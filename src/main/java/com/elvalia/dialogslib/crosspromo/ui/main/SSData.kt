/*
 * A Parcelable wrapper for one screenshot drawable resource id. The cross-promo dialog builds
 * these from a typed array and hands them to SSAdapter and SSPreviewData. Equality and the hash
 * depend only on drawableId, so any two instances with the same id are equal.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.os.Parcel
import android.os.Parcelable

class SSData(
    val drawableId: Int
) : Parcelable {

    override fun toString(): String {
        return "SSData(" +
                "drawableId=$drawableId" +
                ")"
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SSData) {
            return false
        }

        if (drawableId != other.drawableId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Returns the id itself as the hash, which stays consistent with equals comparing only
        // drawableId.
        return drawableId
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The single int written here is the only value that createFromParcel reads back.
        out.writeInt(drawableId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSData> = SSDataCreator()
    }

    class SSDataCreator : Parcelable.Creator<SSData> {
        override fun createFromParcel(parcel: Parcel): SSData {
            return SSData(
                drawableId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SSData?> {
            return arrayOfNulls(size)
        }
    }
}
