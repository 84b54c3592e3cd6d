/*
 * Carries the outcome of handling a shared image across a Parcel. writeToParcel writes an int tag,
 * 0 for Parsed and 1 for Error, followed by the one string. CREATOR reads them back in the same
 * order.
 */
package net.elvalia.qrscanner.ui.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What became of an image shared to the app: the stored entry, or the message to show.
 */
sealed class CapturedImageResult : Parcelable {

    data class Parsed(val entryId: String) : CapturedImageResult()

    data class Error(val message: String) : CapturedImageResult()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is Parsed -> dest.apply { writeInt(0); writeString(entryId) }
            is Error -> dest.apply { writeInt(1); writeString(message) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CapturedImageResult> {
            override fun createFromParcel(source: Parcel): CapturedImageResult {
                // Any tag other than 0 is read as an Error.
                val isParsed = source.readInt() == 0
                // A null string comes back as an empty id or message.
                val value = source.readString().orEmpty()
                return if (isParsed) Parsed(value) else Error(value)
            }

            override fun newArray(size: Int) = arrayOfNulls<CapturedImageResult>(size)
        }
    }
}
