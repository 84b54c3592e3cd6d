/*
 * Lets the user type content for a non-QR barcode format taken from viewModel.barcodeFormat.
 * onAttach fills the dispatcher and validator from the app component. onViewCreated then labels
 * the single text field, sets its length cap, counter, info text and keyboard for that format, and
 * attaches a text watcher and an action-button listener, both given the binding and this fragment.
 * The validateBarcodeContent extension uses the dispatcher and validator set here to check the
 * text and create the barcode. Formats this screen does not handle finish the hosting activity
 * before the button is wired.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import app.di.QrScannerComponent
import app.validation.ContentValidator
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import net.elvalia.qrscanner.databinding.FragmentCreateBarcodeBinding
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import app.actions.displayName
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import net.elvalia.qrscanner.util.IntentLauncher
import qr.code.scanner.barcode.reader.R

class CreateBarcodeFragment : BaseCreateQRFragment(R.layout.fragment_create_barcode) {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Returns Valid or HasError for content checked against the current barcode format.
     */
    @Inject
    lateinit var barcodeFormatValidator: ContentValidator

    /**
     * Binding for fragment_create_barcode, supplied by FragmentViewBindingDelegate.
     */
    private val binding by FragmentViewBindingDelegate(FragmentCreateBarcodeBinding::class.java, this, true)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies come from the app component here, and validation reads both fields, so they
        // must be set before the view is used. The cast throws if the context's component is not
        // a QrScannerComponent.
        val appComponent = IntentLauncher.getAppComponent(context) as QrScannerComponent

        // Each attach assigns both fields again from the component's providers.
        ioDispatcher = appComponent.ioDispatcherProvider.get()
        barcodeFormatValidator = appComponent.barcodeContentValidatorProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once so every step below works on the same binding instance.
        val binding = this.binding

        // Set before the format switch, so formats that close the screen also get a hint.
        binding.textInputLayoutText.hint = viewModel.barcodeFormat.displayName()

        val editText = binding.textInputEditText

        // Attached before the switch, so the watcher is added even when an unsupported format then
        // finishes the activity.
        editText.addTextChangedListener(BarcodeTextWatcher(binding, this))

        // Each supported branch sets a length cap, a counter of the same size, an info line, the
        // line count and the keyboard type. The LengthFilter is appended to the field's existing
        // filters, so filters already on the field are kept.
        when (viewModel.barcodeFormat) {
            // Multi-line free text; counter and filter share the 200 cap, so the counter tops out
            // at 200/200.
            BarcodeFormat.AZTEC -> {
                val maxLength = 200
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = getString(R.string.info_text_without_special_chars)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.minLines = 3
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            BarcodeFormat.CODE_39 -> {
                val maxLength = 80
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = getString(R.string.info_text_in_upper_case_without_special_chars)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.minLines = 3
                // The cap-characters flag asks the keyboard for capitals, matching the upper-case
                // info text.
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            // Set up like CODE_39: 80 characters, capitals keyboard, three lines minimum.
            BarcodeFormat.CODE_93 -> {
                val maxLength = 80
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = getString(R.string.info_text_in_upper_case_without_special_chars)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.minLines = 3
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            // Same 80-character cap as CODE_39, but with no capitals flag and the info text
            // without the upper-case note.
            BarcodeFormat.CODE_128 -> {
                val maxLength = 80
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = getString(R.string.info_text_without_special_chars)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.minLines = 3
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            // Same setup as AZTEC, with a 200-character cap.
            BarcodeFormat.DATA_MATRIX -> {
                val maxLength = 200
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = getString(R.string.info_text_without_special_chars)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.minLines = 3
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            // maxLength counts only the data digits; counter and filter allow one more for the
            // checksum, so the field takes 12 + 1 = 13 digits while the info text shows 12.
            BarcodeFormat.EAN_13 -> {
                val maxLength = 12
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength + 1
                binding.textViewInputType.text =
                    String.format(getString(R.string.info_x_digits_with_one_checksum), maxLength)
                binding.inputTypeContainer.visibility = View.VISIBLE
                // One fixed line, unlike the minLines = 3 used for text formats.
                editText.setLines(1)
                // Brings up a numeric keyboard.
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength + 1)
            }
            // Same pattern as EAN_13: 7 data digits, field capped at 7 + 1 = 8.
            BarcodeFormat.EAN_8 -> {
                val maxLength = 7
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength + 1
                binding.textViewInputType.text =
                    String.format(getString(R.string.info_x_digits_with_one_checksum), maxLength)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.setLines(1)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength + 1)
            }
            // Up to 20 digits with no checksum slot; the even count appears only in the info text,
            // since the filter caps length alone.
            BarcodeFormat.ITF -> {
                val maxLength = 20
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = getString(R.string.info_number_of_digits_must_be_even)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.setLines(1)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            // The one branch that clears the info text and hides its container; otherwise like
            // AZTEC with a 200 cap.
            BarcodeFormat.PDF_417 -> {
                val maxLength = 200
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = ""
                binding.inputTypeContainer.visibility = View.GONE
                editText.minLines = 3
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            // Up to 30 characters on a numeric keyboard, with a digits-only info line.
            BarcodeFormat.CODABAR -> {
                val maxLength = 30
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength
                binding.textViewInputType.text = getString(R.string.info_only_digits)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.setLines(1)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            }
            // 11 data digits plus checksum gives a 12-digit cap.
            BarcodeFormat.UPC_A -> {
                val maxLength = 11
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength + 1
                binding.textViewInputType.text =
                    String.format(getString(R.string.info_x_digits_with_one_checksum), maxLength)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.setLines(1)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength + 1)
            }
            // Same numbers as EAN_8: 7 data digits, 8-digit cap.
            BarcodeFormat.UPC_E -> {
                val maxLength = 7
                binding.textInputLayoutText.isCounterEnabled = true
                binding.textInputLayoutText.counterMaxLength = maxLength + 1
                binding.textViewInputType.text =
                    String.format(getString(R.string.info_x_digits_with_one_checksum), maxLength)
                binding.inputTypeContainer.visibility = View.VISIBLE
                editText.setLines(1)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength + 1)
            }
            // Formats that cannot be created on this screen close it.
            BarcodeFormat.RSS_14,
            BarcodeFormat.QR_CODE,
            BarcodeFormat.UNKNOWN,
            BarcodeFormat.MAXICODE,
            BarcodeFormat.RSS_EXPANDED,
            BarcodeFormat.UPC_EAN_EXTENSION -> {
                // activity is null when detached, in which case nothing closes, but the return
                // still skips the cursor move and the button wiring.
                activity?.finish()
                return
            }
        }

        // Runs after input type and filters are in place, leaving the cursor after any text
        // already in the field.
        InputFieldUtils.moveCursorToEnd(editText)

        // Wired last, so the button gets a listener only for supported formats.
        binding.buttonAction.setOnClickListener(ClickListener(binding, this@CreateBarcodeFragment))
    }

}
