/*
 * Gives the scan view model a SavedStateHandle, seeded with the fragment's arguments, by handing
 * creation to the fragment's own viewModelFactory.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds the scan view model with the fragment's saved state. */
class ScanViewModelProviderFactory(private val fragment: ScanFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    /**
     * The cast is unchecked: whatever class is asked for, the fragment factory's result is
     * returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        fragment.viewModelFactory.create(handle) as T
}
