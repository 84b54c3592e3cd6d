/*
 * Works like the text screen but for a URL. Each edit becomes a WebsiteUrlUpdate holding the
 * field's string, and the button asks the view model to create the barcode. Every WebsiteBarcode
 * from barcodeFlow has its url written back into the field.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import barcode.WebsiteBarcode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentCreateWebsiteQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.persistOnFocusLoss
import qr.code.scanner.barcode.reader.R
import viewutils.TextViewUtils

class CreateWebsiteQRFragment :
    BaseCreateQRFragment(R.layout.fragment_create_website_qr) {

    private val bindingDelegate =
        FragmentViewBindingDelegate(FragmentCreateWebsiteQrBinding::class.java, this, true)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.textInputEditTextWebsite.addTextChangedListener {
            // The text is copied to a String here, and a null Editable gives an empty URL. The
            // update therefore holds a fixed value rather than the live field.
            updateStateBarcodeWith(WebsiteUrlUpdate(it?.toString().orEmpty()))
        }

        binding.textInputEditTextWebsite.persistOnFocusLoss()

        binding.buttonAction.setOnClickListener {
            viewModel.createBarcode()
        }

        viewModel.barcodeFlow
            .filterIsInstance<WebsiteBarcode>()
            .onEach { barcodeState ->
                TextViewUtils.setText(binding.textInputEditTextWebsite, barcodeState.url)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
