/*
 * Works as a no-argument producer that always returns the fragment it was built with.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import androidx.fragment.app.Fragment

internal class ScanFragmentOwnerProducer(
    private val viewModelsFragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
