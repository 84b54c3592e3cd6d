/*
 * Builds an e-mail QR code from three text fields: recipient, subject and body. Each edit copies
 * that field's text into the view model's current EmailAddressBarcode, and the action button
 * writes all three fields before asking the view model to create the barcode. In the other
 * direction, every EmailAddressBarcode the view model emits is written back into the fields. That
 * collection is tied to the view's lifecycle.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import barcode.EmailAddressBarcode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentCreateEmailQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import viewutils.TextViewUtils

class CreateEmailQRFragment :
    BaseCreateQRFragment(qr.code.scanner.barcode.reader.R.layout.fragment_create_email_qr) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null Editable is stored as an empty string, so these listeners never write null into
        // the barcode.
        binding.textInputEditTextTo.addTextChangedListener { editable ->
            viewModel.updateBarcode<EmailAddressBarcode> {
                copy(to = editable?.toString() ?: "")
            }
        }

        binding.textInputEditTextSubject.addTextChangedListener { editable ->
            viewModel.updateBarcode<EmailAddressBarcode> {
                copy(subject = editable?.toString() ?: "")
            }
        }

        binding.textInputEditTextBody.addTextChangedListener { editable ->
            viewModel.updateBarcode<EmailAddressBarcode> {
                copy(body = editable?.toString() ?: "")
            }
        }

        // Only the recipient and subject fields get the focus-scroll behaviour; the body field is
        // not in this array.
        arrayOf(
            binding.textInputEditTextTo,
            binding.textInputEditTextSubject
        ).forEach { inputField ->
            bindFocusScroll(
                binding.cardView,
                inputField,
                binding.buttonAction,
                binding.scrollView
            )
        }

        refocusField(binding.textInputEditTextTo)

        binding.buttonAction.setOnClickListener {
            // The text is read straight from the fields here, so the barcode gets the exact
            // on-screen values even if an earlier listener update was missed.
            submitAddress(
                to = binding.textInputEditTextTo.text.toString(),
                subject = binding.textInputEditTextSubject.text.toString(),
                body = binding.textInputEditTextBody.text.toString(),
            )
        }

        // Fill the input fields whenever an e-mail barcode is emitted
        viewModel.barcodeFlow
            .filterIsInstance<EmailAddressBarcode>()
            .onEach { barcodeModel ->
                TextViewUtils.setText(binding.textInputEditTextTo, barcodeModel.to ?: "")
                // Null subject or body values from the barcode are shown as empty text.
                TextViewUtils.setText(binding.textInputEditTextSubject, barcodeModel.subject ?: "")
                TextViewUtils.setText(binding.textInputEditTextBody, barcodeModel.body ?: "")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun submitAddress(to: String, subject: String, body: String) {
        // The update must run before createBarcode so that creation sees all three final values.
        viewModel.updateBarcode<EmailAddressBarcode> { copy(to = to, subject = subject, body = body) }
        viewModel.createBarcode()
    }

    val binding: FragmentCreateEmailQrBinding by FragmentViewBindingDelegate(
        FragmentCreateEmailQrBinding::class.java,
        this,
        true
    )
}
