/*
 * Shows a bottom-sheet dialog whose content is bound from a ProDialogConfig read out of the
 * fragment arguments. onCreate applies the theme and reads the config, onCreateView makes both
 * layouts dismiss on click, and onViewCreated binds the config or dismisses when none was
 * supplied.
 */
package com.elvalia.dialogslib.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogProBinding

class ProBottomDialog : BottomSheetDialogFragment() {

    private val bindingDelegate = FragmentBindingDelegate<DialogProBinding>(R.layout.dialog_pro)
    val binding by bindingDelegate

    /**
     * Null until onCreate reads the arguments, and stays null when the key is absent, which makes
     * onViewCreated close the dialog at once.
     */
    var config: ProDialogConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set style
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)

        // get arguments
        config = arguments?.getSerializable("KEY_BUNDLE_PRO_CONFIG") as ProDialogConfig?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // set values
        binding.apply {
            // dismissAllowingStateLoss still closes the dialog if the host's state has already
            // been saved.
            firstRelativeLayout.setOnClickListener { dismissAllowingStateLoss() }
            secondRelativeLayout.setOnClickListener { dismissAllowingStateLoss() }
        }

        // return view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        config?.let {
            binding.setProDialogConfig(it)
            // Applies the new config to the views now rather than waiting for the next frame.
            binding.executePendingBindings()
        } ?: run {
            dismissAllowingStateLoss()
        }
    }
}
