/*
 * Shows the onboarding layout in a bottom sheet built on the shared base dialog fragment and
 * declares the sheet type as NonCollapsable. Once the view exists, its single OK button hands the
 * close to the base class through collapseOrDismiss.
 */
package net.elvalia.qrscanner.ui.screen.main.scan.onboarding

import android.os.Bundle
import android.view.View

import net.elvalia.qrscanner.databinding.BottomSheetFragmentOnboardingBinding
import net.elvalia.qrscanner.ui.common.BaseBottomSheetDialogFragment
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate

import qr.code.scanner.barcode.reader.R

class OnboardingBottomSheetFragment :
    BaseBottomSheetDialogFragment(R.layout.bottom_sheet_fragment_onboarding){
    
    /**
     * The action button closes the sheet as closed by its button; no other result is passed back.
     */
    private val binding by FragmentViewBindingDelegate(BottomSheetFragmentOnboardingBinding::class.java, this, true)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class's setup runs before this sheet reads its binding and attaches the
        // listener.
        super.onViewCreated(view, savedInstanceState)
        
        binding.buttonOk.setOnClickListener {
            collapseOrDismiss(DismissSource.Custom())
        }
    }
    
    /**
     * Declared as an overridden property, so the base class reads it rather than this fragment
     * acting on it.
     */
    override val dialogType = BottomSheetDialogType.NonCollapsable
    
}
