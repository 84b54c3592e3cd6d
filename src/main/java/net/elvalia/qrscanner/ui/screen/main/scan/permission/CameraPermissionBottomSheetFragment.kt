/*
 * Shows the camera permission layout in a bottom sheet on the shared base dialog fragment, wired
 * the same way as the onboarding sheet. Its OK button closes it through collapseOrDismiss with a
 * Custom source, and the sheet type is NonCollapsable.
 */
package net.elvalia.qrscanner.ui.screen.main.scan.permission

import android.os.Bundle
import android.view.View

import net.elvalia.qrscanner.databinding.BottomSheetFragmentCameraPermissionBinding
import net.elvalia.qrscanner.ui.common.BaseBottomSheetDialogFragment
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate

import qr.code.scanner.barcode.reader.R

class CameraPermissionBottomSheetFragment :
    BaseBottomSheetDialogFragment(R.layout.bottom_sheet_fragment_camera_permission){
    
    /**
     * Same binding setup as the onboarding sheet; the action button below also just closes it.
     */
    private val binding by FragmentViewBindingDelegate(BottomSheetFragmentCameraPermissionBinding::class.java, this, true)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.buttonOk.setOnClickListener {
            collapseOrDismiss(DismissSource.Custom())
        }
    }
    
    override val dialogType = BottomSheetDialogType.NonCollapsable

    companion object {
        /**
         * Callers get instances here instead of through the constructor. It takes no arguments, so
         * no Bundle is filled.
         */
        fun newInstance() = CameraPermissionBottomSheetFragment()
    }
}
