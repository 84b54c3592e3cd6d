/*
 * Keeps the text field and the view model's TextBarcode in step. Each edit reaches the base class
 * as a TextBarcodeUpdate, and the button asks the view model to create the barcode. Each
 * TextBarcode from barcodeFlow is written back into the field.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import barcode.TextBarcode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentCreateTextQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.persistOnFocusLoss
import qr.code.scanner.barcode.reader.R
import viewutils.TextViewUtils

class CreateTextQRFragment :
    BaseCreateQRFragment(R.layout.fragment_create_text_qr) {

    private val bindingDelegate =
        FragmentViewBindingDelegate(FragmentCreateTextQrBinding::class.java, this, true)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.textInputEditText.addTextChangedListener {
            updateStateBarcodeWith(TextBarcodeUpdate(it))
        }

        binding.textInputEditText.persistOnFocusLoss()

        binding.buttonAction.setOnClickListener {
            viewModel.createBarcode()
        }
        // Collection runs in the view lifecycle scope, so it stops with the view and restarts with
        // a fresh binding on the next onViewCreated. Other barcode types are dropped.
        viewModel.barcodeFlow
            .filterIsInstance<TextBarcode>()
            .onEach { barcodeState ->
                TextViewUtils.setText(binding.textInputEditText, barcodeState.text)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
