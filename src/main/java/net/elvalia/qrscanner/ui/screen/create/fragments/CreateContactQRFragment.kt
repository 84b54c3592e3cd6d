/*
 * Builds a contact barcode from six text fields and asks the shared view model to create it when
 * the action button is tapped. Each text watcher turns an edit into a copy of the current
 * ContactBarcode via updateStateBarcodeWith, so the view model always holds the latest form
 * values. A collector on barcodeFlow writes that state back into the fields. It runs in the view
 * lifecycle scope, so it stops when the view is destroyed and starts again with a new view.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import barcode.ContactBarcode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentCreateContactQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import qr.code.scanner.barcode.reader.R
import viewutils.TextViewUtils

/**
 * Contact barcode form: each field edit is copied into the shared ContactBarcode, and that state is
 * written back into the fields.
 */
class CreateContactQRFragment : BaseCreateQRFragment(R.layout.fragment_create_contact_qr) {

    private val binding by FragmentViewBindingDelegate(FragmentCreateContactQrBinding::class.java, this, true)

    /**
     * Watchers are attached before the collector starts, so every value the collector writes
     * passes through them back into the state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null Editable becomes "", so these watchers never store null. For example, clearing
        // the name field stores name = "".
        binding.textInputEditTextName.addTextChangedListener { t ->
            updateStateBarcodeWith<ContactBarcode> { copy(name = t?.toString() ?: "") }
        }
        binding.textInputEditTextOrganization.addTextChangedListener { t ->
            updateStateBarcodeWith<ContactBarcode> { copy(organization = t?.toString() ?: "") }
        }
        binding.textInputEditTextPhone.addTextChangedListener { t ->
            updateStateBarcodeWith<ContactBarcode> { copy(phone = t?.toString() ?: "") }
        }
        binding.textInputEditTextEmail.addTextChangedListener { t ->
            updateStateBarcodeWith<ContactBarcode> { copy(email = t?.toString() ?: "") }
        }
        binding.textInputEditTextAddress.addTextChangedListener { t ->
            updateStateBarcodeWith<ContactBarcode> { copy(address = t?.toString() ?: "") }
        }
        binding.textInputEditTextNotes.addTextChangedListener { t ->
            updateStateBarcodeWith<ContactBarcode> { copy(note = t?.toString() ?: "") }
        }

        // The notes field is not part of the focus handling
        listOf(
            binding.textInputEditTextName,
            binding.textInputEditTextOrganization,
            binding.textInputEditTextPhone,
            binding.textInputEditTextEmail,
            binding.textInputEditTextAddress
        ).forEach { setupFocus(binding.cardView, it, binding.buttonAction, binding.scrollView) }

        // The name field is the only one passed to refocusField when the view is created.
        refocusField(binding.textInputEditTextName)

        // The click passes no field values, because the watchers have already copied every edit
        // into the view model's state.
        binding.buttonAction.setOnClickListener { onActionClick() }

        // Only ContactBarcode values are rendered and other state types are skipped. Null fields
        // show as empty text. Setting text here fires the listeners above, which copy the same
        // value back into the state.
        viewModel.barcodeFlow
            .filterIsInstance<ContactBarcode>()
            .onEach { data ->
                TextViewUtils.setText(binding.textInputEditTextName, data.name ?: "")
                TextViewUtils.setText(binding.textInputEditTextOrganization, data.organization ?: "")
                TextViewUtils.setText(binding.textInputEditTextPhone, data.phone ?: "")
                TextViewUtils.setText(binding.textInputEditTextEmail, data.email ?: "")
                TextViewUtils.setText(binding.textInputEditTextAddress, data.address ?: "")
                TextViewUtils.setText(binding.textInputEditTextNotes, data.note ?: "")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called once for each of the five fields in the loop above, each time with the same card,
     * button and scroll view.
     */
    private fun setupFocus(card: MaterialCardView, field: TextInputEditText, button: MaterialButton, scrollView: ScrollView) =
        bindFocusScroll(card, field, button, scrollView)

    /**
     * Creation reads the barcode held in the view model, which the watchers keep current on every
     * edit.
     */
    private fun onActionClick() = viewModel.createBarcode()
}
