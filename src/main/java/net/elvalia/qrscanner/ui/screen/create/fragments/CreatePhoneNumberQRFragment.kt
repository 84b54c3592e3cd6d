/*
 * Connects a phone-number input field to the shared view model. Text typed into the field goes to
 * a PhoneNumberTextWatcher built with this fragment. Each PhoneNumberBarcode emitted on
 * barcodeFlow is written back into that field, with a null number shown as empty text, and the
 * type filter drops every other barcode type. The collection runs in the view lifecycle scope, so
 * it ends when the view is destroyed and starts again for each new view.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import barcode.PhoneNumberBarcode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentCreatePhoneNumberQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import qr.code.scanner.barcode.reader.R
import viewutils.TextViewUtils

/**
 * Edits the number of a PhoneNumberBarcode and echoes state changes from the view model back into
 * the same field.
 */
class CreatePhoneNumberQRFragment : BaseCreateQRFragment(R.layout.fragment_create_phone_number_qr) {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentCreatePhoneNumberQrBinding::class.java, this, true)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textInputEditTextPhoneNumber.addTextChangedListener(
            PhoneNumberTextWatcher(this)
        )

        refocusField(binding.textInputEditTextPhoneNumber)

        binding.buttonAction.setOnClickListener {
            onActionClicked()
        }

        // Mirror the current phone number state into the input field
        viewModel.barcodeFlow
            .filterIsInstance<PhoneNumberBarcode>()
            .onEach { state ->
                TextViewUtils.setText(
                    binding.textInputEditTextPhoneNumber,
                    state.phoneNumber.orEmpty()
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Creation starts straight from the current view-model state, so any check on the number has
     * to happen inside createBarcode; the SMS screen goes through PhoneNumberClickListener
     * instead.
     */
    private fun onActionClicked() = viewModel.createBarcode()
}
