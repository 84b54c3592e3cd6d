/*
 * Offers a bottom sheet with take-photo and select-photo choices; a tap reports the choice to the
 * hosting activity through PickerOptionSelectListener and then dismisses the sheet.
 */
package com.elvalia.dialogslib.pickeroptionsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogPickerOptionsBinding

class PickerOptionsDialog : BottomSheetDialogFragment() {

    private val binding by FragmentBindingDelegate<DialogPickerOptionsBinding>(R.layout.dialog_picker_options)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An activity that does not implement PickerOptionSelectListener gets no callback, but the
        // sheet still dismisses; allowing state loss avoids failing if state was already saved.
        binding.takePhotoLayout.setOnClickListener {
            (activity as? PickerOptionSelectListener)?.onTakePhotoSelected()
            dismissAllowingStateLoss()
        }

        binding.selectPhotoLayout.setOnClickListener {
            (activity as? PickerOptionSelectListener)?.onSelectPhotoSelected()
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    /**
     * Adds the fragment with its own transaction; a plain commit that throws IllegalStateException
     * is retried once with commitAllowingStateLoss, and if that also throws, the dialog is not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().run {
                add(this@PickerOptionsDialog, tag)
                commit()
            }
        } catch (exception: IllegalStateException) {
            // Retry without requiring the state to be saved
            try {
                manager.beginTransaction().run {
                    add(this@PickerOptionsDialog, tag)
                    commitAllowingStateLoss()
                }
            } catch (exception: IllegalStateException) {
            }
        }
    }
}
