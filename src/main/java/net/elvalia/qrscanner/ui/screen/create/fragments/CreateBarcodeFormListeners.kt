/*
 * Wires the create form's field and button to its fragment. Each finished edit clears the field's
 * error and passes the new text, wrapped in a TextBarcodeUpdate, to updateStateBarcodeWith. A tap
 * on the button reads the field's current text and runs validateBarcodeContent in a coroutine.
 */
package net.elvalia.qrscanner.ui.screen.create.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.databinding.FragmentCreateBarcodeBinding

/** Puts the typed content into the barcode; a shown error goes away. */
internal class BarcodeTextWatcher(
    private val binding: FragmentCreateBarcodeBinding,
    private val fragment: CreateBarcodeFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Runs once per edit, after the Editable already holds the new text. The Editable may be null
     * and is passed on as it is.
     */
    override fun afterTextChanged(editable: Editable?) {
        // Every edit clears the error, so a message from the last check does not stay next to text
        // that has since changed.
        binding.textInputLayoutText.error = null
        fragment.updateStateBarcodeWith(TextBarcodeUpdate(editable))
    }
}

/** The create button: checks the content against the format, then saves it. */
internal class ClickListener(
    private val binding: FragmentCreateBarcodeBinding,
    private val fragment: CreateBarcodeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view's lifecycle scope cancels the suspending check when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // A null text becomes an empty string, so the check always gets a string.
            fragment.validateBarcodeContent(binding, binding.textInputEditText.text?.toString().orEmpty())
        }
    }
}
