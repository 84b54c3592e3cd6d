package com.elvalia.dialogslib.updateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogUpdateAppBinding

/** Argument key of the [UpdateAppDialogConfig]. */
internal const val KEY_BUNDLE_UPDATE_CONFIG = "KEY_BUNDLE_UPDATE_CONFIG"

/**
 * Update app dialog fragment.
 */
class UpdateAppDialogFragment : BottomSheetDialogFragment() {

    private val binding by FragmentBindingDelegate<DialogUpdateAppBinding>(
        R.layout.dialog_update_app
    )

    private var config = UpdateAppDialogConfig(UpdateType.OPTIONAL_UPDATE, 0, 0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)

        // Missing arguments fall back to an optional-update config whose resource ids are all zero.
        config = arguments?.getParcelable<UpdateAppDialogConfig>(KEY_BUNDLE_UPDATE_CONFIG)
            ?: UpdateAppDialogConfig(UpdateType.OPTIONAL_UPDATE, 0, 0, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first layout holds the install or update action and the second the "later" of an
        // optional update. A parent without the listener makes clicks do nothing.
        binding.firstLayout.setOnClickListener {
            val listener = parentFragment as? UpdateAppDialogListener
            listener?.onUpdateSelected(UpdateAppDialogEvent.UPDATE_EVENT)
        }
        binding.secondLayout.setOnClickListener {
            val listener = parentFragment as? UpdateAppDialogListener
            listener?.onUpdateSelected(UpdateAppDialogEvent.DISMISS_EVENT)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreate, so config is already read. executePendingBindings applies it
        // now instead of on the next frame.
        binding.setViewModel(UpdateAppViewState(config))
        binding.executePendingBindings()
    }
}
