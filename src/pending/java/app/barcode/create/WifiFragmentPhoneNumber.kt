/*
 * Hosts the phone number form for creating a QR code. Once the view exists, it wires a text
 * watcher and a save click listener to this fragment and opens the keyboard on the number field.
 * It then mirrors each PhoneNumberBarcode emitted by the view model back into that field.
 */
package app.barcode.create

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.actions.showKeyboard
import barcode.PhoneNumberBarcode
import net.elvalia.qrscanner.databinding.FragmentCreatePhoneNumberQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import qr.code.scanner.barcode.reader.R

/**
 * Fragment for creating QR Code for a phone number.
 * Contains presentation logic for its view model.
 *
 */
class WifiFragmentPhoneNumber :
    BaseCreateFragment(R.layout.fragment_create_phone_number_qr) {

    val binding by FragmentViewBindingDelegate(
        FragmentCreatePhoneNumberQrBinding::class.java,
        this,
        true
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textInputEditTextPhoneNumber.addTextChangedListener(
            PhoneNumberFragmentTextWatcher(fragment = this)
        )
        binding.textInputEditTextPhoneNumber.showKeyboard()
        binding.actionButton.setOnClickListener(
            PhoneNumberFragmentClickListener(fragment = this)
        )

        // Collection runs in the fragment's lifecycleScope and stops with it. Other barcode types
        // in the flow are skipped, and a null phone number is written as an empty string.
        viewModel.barcodeFlow
            .filterIsInstance<PhoneNumberBarcode>()
            .onEach { barcode ->
                binding.textInputEditTextPhoneNumber.setTextValue(barcode.phoneNumber.orEmpty())
            }
            .launchIn(lifecycleScope)
    }

}
