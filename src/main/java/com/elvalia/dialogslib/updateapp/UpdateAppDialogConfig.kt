/*
 * Hand-written Parcelable carrying the update type and the resource ids for the update dialog.
 * writeToParcel and createFromParcel must keep the same field order. The type is sent as its enum
 * ordinal, so reordering the UpdateType constants changes what a parcelled value reads back as.
 */
package com.elvalia.dialogslib.updateapp

import android.os.Parcel
import android.os.Parcelable

data class UpdateAppDialogConfig(
    val updateType: UpdateType,
    val appIconRes: Int,
    val appNameRes: Int,
    val descriptionRes: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(updateType.ordinal)
        writeInt(appIconRes)
        writeInt(appNameRes)
        // writeValue tags the value's type so that a null description survives the round trip. In
        // createFromParcel, as? Int turns anything else into null.
        writeValue(descriptionRes)
    }

    companion object CREATOR : Parcelable.Creator<UpdateAppDialogConfig> {
        override fun newArray(size: Int): Array<UpdateAppDialogConfig?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): UpdateAppDialogConfig {
            return parcel.run {
                UpdateAppDialogConfig(
                    updateType = UpdateType.values()[readInt()],
                    appIconRes = readInt(),
                    appNameRes = readInt(),
                    descriptionRes = readValue(Int::class.java.classLoader) as? Int
                )
            }
        }
    }
}
