/*
 * Returns the view model store of the owner, which is resolved lazily on the first call.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ScanFragmentViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
