/*
 * Builds a Wi-Fi QR code from a form made of a network name, a password and an encryption-type
 * dropdown. Each edit is copied into the shared barcode state through updateStateBarcodeWith. The
 * view model's barcodeFlow, narrowed to WifiBarcode, then pushes the values back into the fields
 * and expands or collapses the password field. The dropdown accepts no typing: its inputType stays
 * TYPE_NULL except while it is focused and empty. The action button asks the view model to create
 * the barcode.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.lifecycleScope
import barcode.WifiBarcode
import viewutils.TextViewUtils
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentCreateWifiQrBinding
import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import app.actions.CollapseAnimation
import app.actions.ExpandAnimation
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import app.actions.EncryptionTypeMapper
import qr.code.scanner.barcode.reader.R

class CreateWifiQRFragment : BaseCreateQRFragment(R.layout.fragment_create_wifi_qr) {
    private val binding: FragmentCreateWifiQrBinding by FragmentViewBindingDelegate(
        FragmentCreateWifiQrBinding::class.java,
        this,
        true
    )

    /**
     * The getter builds a new list on each access and reads binding at that moment, so it is only
     * usable while the view exists.
     */
    private val textEditTextList
        get() = listOf(
            binding.textInputEditTextNetworkName,
            binding.textInputEditTextPassword
        )

    /**
     * Each access creates a new watcher, and only afterTextChanged acts on the text. A null
     * Editable is stored as an empty ssid.
     */
    private val networkNameTextWatcher: TextWatcher
        get() = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateStateBarcodeWith<WifiBarcode> {
                    copy(ssid = s?.toString() ?: "")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

    /**
     * Works like the network-name watcher, but writes the password. A null Editable becomes an
     * empty password.
     */
    private val passwordTextWatcher: TextWatcher
        get() = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateStateBarcodeWith<WifiBarcode> {
                    copy(password = s?.toString() ?: "")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

    /**
     * The position indexes encryptionTypes, which lines up with the adapter because the adapter is
     * built from the same array in the same order. For example, position 2 gives NoPass.
     */
    private val itemClickListener: AdapterView.OnItemClickListener
        get() = AdapterView.OnItemClickListener { _, _, position, _ ->
            val encryptionType = encryptionTypes[position]
            updateStateBarcodeWith<WifiBarcode> {
                when (encryptionType) {
                    // Networks without a password drop any password typed before
                    WifiEncryptionType.NoPass -> copy(
                        password = "",
                        encryptionType = encryptionType
                    )
                    // WPA and WEP keep whatever password is already in the state.
                    WifiEncryptionType.WPA, WifiEncryptionType.WEP -> copy(
                        encryptionType = encryptionType
                    )
                }
            }
        }

    /**
     * When the list closes, the field goes back to TYPE_NULL so the keyboard cannot type into it.
     */
    private val dismissListener: AutoCompleteTextView.OnDismissListener
        get() = AutoCompleteTextView.OnDismissListener {
            binding.autoCompleteTextView.inputType = InputType.TYPE_NULL
        }

    /**
     * Wraps any listener that was set before and calls it too. It clears the field's input filters
     * first. The cast inside is unchecked and assumes the listener is only attached to an
     * AutoCompleteTextView.
     */
    private fun focusChangeListener(
        previousListener: View.OnFocusChangeListener?
    ): View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        (v as? AutoCompleteTextView)?.filters = emptyArray()
        previousListener?.onFocusChange(v, hasFocus)
        if (hasFocus) {
            v as AutoCompleteTextView
            // Typing is enabled and the list opened only when no type has been chosen yet. A field
            // that already has a value keeps TYPE_NULL.
            if (v.text.toString().isNullOrEmpty()) {
                binding.autoCompleteTextView.inputType = InputType.TYPE_CLASS_TEXT
                v.showDropDown()
            }
        } else {
            binding.autoCompleteTextView.inputType = InputType.TYPE_NULL
        }
    }

    private val buttonClickListener = View.OnClickListener { viewModel.createBarcode() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textInputEditTextNetworkName.addTextChangedListener(networkNameTextWatcher)
        val encryptionTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_create_qr_dropdown_item,
            R.id.text_view_drop_down_item,
            encryptionTypes.map { getString(EncryptionTypeMapper.labelRes(it)) }
        )
        binding.autoCompleteTextView.setAdapter(encryptionTypeAdapter)
        binding.autoCompleteTextView.setOnDismissListener(dismissListener)
        // The wrapper captures the listener currently set, so this line must run after anything
        // else that installs a focus listener on this field.
        binding.autoCompleteTextView.onFocusChangeListener =
            focusChangeListener(binding.autoCompleteTextView.onFocusChangeListener)
        binding.autoCompleteTextView.onItemClickListener = itemClickListener
        binding.textInputEditTextPassword.addTextChangedListener(passwordTextWatcher)
        binding.buttonAction.setOnClickListener(buttonClickListener)
        textEditTextList.forEach {
            bindFocusScroll(
                binding.cardView,
                it,
                binding.buttonAction,
                binding.scrollView
            )
        }
        refocusField(binding.textInputEditTextNetworkName)

        // The collector runs in viewLifecycleOwner's scope, so it stops when the view is
        // destroyed.
        viewModel.barcodeFlow.filterIsInstance<WifiBarcode>().onEach {
            TextViewUtils.setText(binding.textInputEditTextNetworkName, it.ssid ?: "")
            // The input type is reset before setText. Passing false as the filter argument means
            // the new label does not trigger dropdown filtering.
            binding.autoCompleteTextView.inputType = InputType.TYPE_NULL
            binding.autoCompleteTextView.setText(
                getString(EncryptionTypeMapper.labelRes(it.encryptionType)), false
            )
            // Measuring at the parent's exact width with unspecified height gives the natural
            // height. If it equals the current measured height, the field is treated as already
            // open and no animation starts.
            if (it.encryptionType != WifiEncryptionType.NoPass) {
                // Expand the password field to the height it measures at the parent's width
                binding.textInputLayoutPassword.run {
                    val initialHeight = measuredHeight
                    (parent as View).width.let {
                        measure(
                            View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                    }
                    val targetHeight = measuredHeight
                    if (initialHeight != targetHeight) {
                        layoutParams.apply {
                            // The height starts at 1 px so the field is laid out almost closed
                            // before it becomes visible and grows to targetHeight.
                            height = 1
                        }
                        visibility = View.VISIBLE

                        ExpandAnimation(this, targetHeight).apply {
                            // The duration is the height in dp times 4 ms. For example, 168 px at
                            // density 2.0 gives 84 dp, which is 336 ms, truncated to a Long.
                            duration =
                                (measuredHeight / context.resources.displayMetrics.density).toLong() * 4
                        }.let { startAnimation(it) }
                    }
                }
            } else {
                binding.textInputLayoutPassword.run {
                    val initialHeight = measuredHeight
                    // The field only collapses if it has a measured height, so an already-closed
                    // field is left alone.
                    if (initialHeight != 0) {
                        CollapseAnimation(this, initialHeight).apply {
                            duration =
                                (measuredHeight / context.resources.displayMetrics.density).toLong() * 4
                        }.let { startAnimation(it) }
                    }
                }
            }
            // The password is written after the animation choice. For NoPass it is already empty
            // because the item click cleared it.
            TextViewUtils.setText(binding.textInputEditTextPassword, it.password)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * This order sets both the dropdown order and the position-to-type mapping used by
         * itemClickListener.
         */
        val encryptionTypes = arrayOf(
            WifiEncryptionType.WPA, WifiEncryptionType.WEP, WifiEncryptionType.NoPass
        )
    }
}
