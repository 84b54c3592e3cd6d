package net.elvalia.qrscanner.ui.screen.create.fragments

import android.widget.ScrollView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.actions.showKeyboard
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.ui.screen.create.CreateBarcodeViewModel
import net.elvalia.qrscanner.util.InputFieldUtils
import net.elvalia.qrscanner.util.TintUtils
import extensions.themeColor
import qr.code.scanner.barcode.reader.R

/**
 * Base fragment for QR creation screens that provides
 * common functionality such as tinting input fields and binding focus-scroll behavior.
 */
open class BaseCreateQRFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Scoped to the activity, so every create fragment in it shares one instance and its barcode
     * state.
     */
    val viewModel by viewModels<CreateBarcodeViewModel>(
        ownerProducer = { requireActivity() }
    )

    /**
     * Listener registered on the view tree while the fragment is resumed.
     */
    protected val layoutListener: GlobalLayoutListener = GlobalLayoutListener(this)

    /**
     * Re-focuses the given input field and shows the keyboard.
     * If the field already has focus, its focus listener is notified again.
     */
    fun refocusField(view: TextInputEditText) {
        // requestFocus on an already focused view fires no focus change, so the listener is called
        // directly to rerun its behavior.
        if (view == activity?.currentFocus) {
            view.onFocusChangeListener?.onFocusChange(view, true)
        } else {
            view.requestFocus()
        }

        // Runs in both branches, so the keyboard shows even when focus did not move.
        view.showKeyboard()
    }

    /**
     * Installs a [FocusScrollListener] on the input field.
     */
    fun bindFocusScroll(
        root: MaterialCardView,
        inputField: TextInputEditText,
        actionButton: MaterialButton,
        scrollView: ScrollView
    ) {
        // Replaces any focus listener already set on the field.
        inputField.onFocusChangeListener =
            FocusScrollListener(root, this, inputField, actionButton, scrollView)
    }

    /** Changes the shared barcode state, as [CreateBarcodeViewModel.updateBarcode] does. */
    fun <T : Barcode> updateStateBarcodeWith(update: T.() -> T) = viewModel.updateBarcode(update)

    final override fun onPause() {
        super.onPause()
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Paired with onPause so the listener is attached only while resumed. Both are final, so
     * subclasses cannot break the pairing.
     */
    final override fun onResume() {
        super.onResume()
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Tints the input field with the primary color.
         */
        @JvmStatic
        fun tintPrimary(editText: TextInputEditText) {
            TintUtils.applyTint(
                editText,
                ContextCompat.getColor(editText.context, R.color.colorPrimary)
            )
        }

        /**
         * Tints the input field with the theme's error color.
         */
        @JvmStatic
        fun tintError(editText: TextInputEditText) {
            TintUtils.applyTint(
                editText,
                editText.context.themeColor(com.google.android.material.R.attr.colorError)
            )
        }
    }
}
