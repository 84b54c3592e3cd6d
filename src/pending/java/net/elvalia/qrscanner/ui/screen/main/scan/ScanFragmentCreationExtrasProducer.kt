/*
 * Supplies CreationExtras for building a view model. A non-null result from the caller-given
 * producer wins; otherwise the owner's default extras are used; otherwise CreationExtras.Empty.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ScanFragmentCreationExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val extrasProducer: (() -> CreationExtras)? = null
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The lazy owner is only resolved here, when no caller extras were produced.
        val hasDefaults =
            owner.value as? HasDefaultViewModelProviderFactory
        return hasDefaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
