package com.elvalia.dialogslib.basic

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * What the native-ad action sheet shows and does, as resource ids: a title, an optional
 * description, the main action and an optional second one with their listeners, the ad's layout
 * and text colour, and whether the sheet waits [showDelay] ms before it appears
 * ([shouldDetectAction]). The listeners are not parcelled: a restored sheet has none.
 */
class BasicActionDialogConfig(
    val titleTextRes: Int,
    val descriptionTextRes: Int?,
    val actionTextRes: Int,
    val actionTextColorRes: Int,
    val secondaryActionTextRes: Int?,
    val secondaryActionTextColorRes: Int,
    val primaryButtonBackgroundColorRes: Int? = null,
    val secondaryButtonBackgroundColorRes: Int? = null,
    val nativeAdLayout: Int? = null,
    val nativeAdTextColor: Int? = null,
    val shouldDetectAction: Boolean = false,
    val showDelay: Long? = null,
    val primaryButtonListener: (() -> Unit)? = null,
    val secondaryButtonListener: (() -> Unit)? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleTextRes)
        parcel.writeValue(descriptionTextRes)
        parcel.writeInt(actionTextRes)
        parcel.writeInt(actionTextColorRes)
        parcel.writeValue(secondaryActionTextRes)
        parcel.writeInt(secondaryActionTextColorRes)
        parcel.writeValue(primaryButtonBackgroundColorRes)
        parcel.writeValue(secondaryButtonBackgroundColorRes)
        parcel.writeValue(nativeAdLayout)
        parcel.writeValue(nativeAdTextColor)
        parcel.writeInt(if (shouldDetectAction) 1 else 0)
        parcel.writeValue(showDelay)
    }

    companion object CREATOR : Parcelable.Creator<BasicActionDialogConfig> {
        override fun newArray(size: Int): Array<BasicActionDialogConfig?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) = BasicActionDialogConfig(
            parcel.readInt(), parcel.readValue(null) as Int?, parcel.readInt(), parcel.readInt(),
            parcel.readValue(null) as Int?, parcel.readInt(), parcel.readValue(null) as Int?,
            parcel.readValue(null) as Int?, parcel.readValue(null) as Int?, parcel.readValue(null) as Int?,
            parcel.readInt() == 1, parcel.readValue(null) as Long?
        )
    }
}

/** The texts, colours and visibility the native-ad action sheet's layout reads from its config. */
class BasicActionDialogViewState(val basicActionDialogConfig: BasicActionDialogConfig?) {

    fun getTitleText(context: Context) =
        basicActionDialogConfig?.let { context.getString(it.titleTextRes) }

    fun getDescriptionText(context: Context) =
        basicActionDialogConfig?.descriptionTextRes?.let { context.getString(it) }

    fun getActionText(context: Context) =
        basicActionDialogConfig?.let { context.getString(it.actionTextRes) }

    fun getActionTextColor(context: Context) =
        basicActionDialogConfig?.let { ContextCompat.getColor(context, it.actionTextColorRes) } ?: 0

    fun getSecondaryActionText(context: Context) =
        basicActionDialogConfig?.secondaryActionTextRes?.let { context.getString(it) }

    fun getSecondaryActionTextColor(context: Context) =
        basicActionDialogConfig?.let { ContextCompat.getColor(context, it.secondaryActionTextColorRes) } ?: 0

    fun getSecondaryActionLayoutVisibility() =
        if (basicActionDialogConfig?.secondaryActionTextRes == null) View.GONE else View.VISIBLE
}
