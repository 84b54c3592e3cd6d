/*
 * Connects the SMS form to the shared view model. The number field and the message field each get
 * their own watcher built with this fragment. Each SmsBarcode on barcodeFlow rewrites both fields,
 * with nulls shown as empty text; the type filter drops other states, and collection follows the
 * view lifecycle. The number field, its card, the action button and the scroll view go to
 * bindFocusScroll together. The button goes through PhoneNumberClickListener rather than calling
 * the view model directly.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.lifecycleScope
import barcode.SmsBarcode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.barcode.create.PhoneNumberClickListener
import net.elvalia.qrscanner.databinding.FragmentCreateSmsQrBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import qr.code.scanner.barcode.reader.R
import viewutils.TextViewUtils

/**
 * Edits both the number and message of an SmsBarcode; state changes from the view model are echoed
 * into both fields.
 */
class CreateSMSQRFragment : BaseCreateQRFragment(R.layout.fragment_create_sms_qr) {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentCreateSmsQrBinding::class.java, this, true)
    /**
     * Public, unlike on the phone-number screen, so code that is handed this fragment can reach
     * its views from outside the class.
     */
    val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textInputEditTextPhoneNumber.addTextChangedListener(
            SmsNumberTextWatcher(this)
        )

        binding.textInputEditTextMessage.addTextChangedListener(
            SmsMessageTextWatcher(this)
        )

        buildFocusScrollChain(
            cardView = binding.cardView,
            view = binding.textInputEditTextPhoneNumber,
            action = binding.buttonAction,
            scrollView = binding.scrollView
        )

        refocusField(binding.textInputEditTextPhoneNumber)

        binding.buttonAction.setOnClickListener {
            onActionClicked()
        }

        // Mirror the current SMS state into the input fields
        viewModel.barcodeFlow
            .filterIsInstance<SmsBarcode>()
            .onEach { state ->
                TextViewUtils.setText(
                    binding.textInputEditTextPhoneNumber,
                    state.phoneNumber.orEmpty()
                )

                // Both fields are rewritten on every emission, even when only one of them changed,
                // so each field always matches the latest state.
                TextViewUtils.setText(
                    binding.textInputEditTextMessage,
                    state.message.orEmpty()
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Passes its arguments to bindFocusScroll unchanged and in the same order; the named arguments
     * at the call site keep the four views from being swapped.
     */
    private fun buildFocusScrollChain(cardView: MaterialCardView, view: TextInputEditText, action: MaterialButton, scrollView: ScrollView) =
        bindFocusScroll(cardView, view, action, scrollView)

    /** Scrolls the form to the view in the card. */
    fun scrollToView(view: View) = binding.scrollView.smoothScrollTo(0, binding.cardView.top + view.top)

    /** The number is required: the field shows the error, or the barcode is saved. */
    private fun onActionClicked() = PhoneNumberClickListener(this).onClick(binding.buttonAction)
}
