package com.elvalia.dialogslib.pickeroptionsdialog

/** The host activity's side of the photo source picker. */
interface PickerOptionSelectListener {
    fun onTakePhotoSelected()
    fun onSelectPhotoSelected()
}
