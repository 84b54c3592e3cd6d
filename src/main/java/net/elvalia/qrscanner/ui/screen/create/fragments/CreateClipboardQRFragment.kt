/*
 * Keeps one text field and the view model's clipboard barcode in step: each edit is copied into
 * the barcode, the button asks the view model to create it, and each clipboard barcode the flow
 * emits is written back into the field.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import barcode.ClipboardBarcode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentCreateClipboardQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import qr.code.scanner.barcode.reader.R
import viewutils.TextViewUtils

class CreateClipboardQRFragment : BaseCreateQRFragment(R.layout.fragment_create_clipboard_qr) {

    val binding by FragmentViewBindingDelegate(FragmentCreateClipboardQrBinding::class.java, this, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textInputEditTextClipboard.doAfterTextChanged { editable ->
            viewModel.updateBarcode<ClipboardBarcode> {
                // A null Editable is stored as an empty string.
                copy(text = editable?.toString() ?: "")
            }
        }
        binding.buttonAction.setOnClickListener {
            // Acts on the barcode state the text listener keeps current after every edit.
            viewModel.createBarcode()
        }
        // filterIsInstance skips any emission that is not a ClipboardBarcode, including null.
        viewModel.barcodeFlow.filterIsInstance<ClipboardBarcode>().onEach {
            // Collection runs in the view lifecycle scope, so it stops when the fragment's view is
            // destroyed.
            TextViewUtils.setText(binding.textInputEditTextClipboard, it.text)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
