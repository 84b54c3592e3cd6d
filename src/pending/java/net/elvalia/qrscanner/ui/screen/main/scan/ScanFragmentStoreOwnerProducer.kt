/*
 * Adapts the fragment producer into a ViewModelStoreOwner producer by returning whatever fragment
 * it yields.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import androidx.lifecycle.ViewModelStoreOwner

private class ScanFragmentStoreOwnerProducer(
    private val ownerProducer: ScanFragmentOwnerProducer
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
