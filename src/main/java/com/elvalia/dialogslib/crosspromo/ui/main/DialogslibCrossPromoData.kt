/*
 * A Parcelable value that carries an app's short name and application id. The cross-promo dialog
 * reads it from its arguments. equals and hashCode compare both fields. writeToParcel writes the
 * name and then the id, and the creator reads them back in that same order.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.os.Parcel
import android.os.Parcelable

class DialogslibCrossPromoData(
    val shortAppName: String,
    val applicationId: String
) : Parcelable {

    override fun toString(): String {
        return "DialogslibCrossPromoData(" +
                "shortAppName=$shortAppName, " +
                "applicationId=$applicationId" +
                ")"
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DialogslibCrossPromoData) {
            return false
        }

        if (shortAppName != other.shortAppName) {
            return false
        }

        if (applicationId != other.applicationId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = shortAppName.hashCode()
        // Combines the two field hashes with the multiplier 31, so equal instances always hash
        // alike.
        result = 31 * result + applicationId.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or the two fields come
        // back swapped.
        out.writeString(shortAppName)
        out.writeString(applicationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogslibCrossPromoData> = CrossPromoDataCreator()
    }

    class CrossPromoDataCreator : Parcelable.Creator<DialogslibCrossPromoData> {
        override fun createFromParcel(parcel: Parcel): DialogslibCrossPromoData {
            // The !! operator throws a NullPointerException if either string reads as null.
            // writeToParcel never writes null, because both fields are non-null.
            return DialogslibCrossPromoData(
                shortAppName = parcel.readString()!!,
                applicationId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DialogslibCrossPromoData?> {
            return arrayOfNulls(size)
        }
    }
}
