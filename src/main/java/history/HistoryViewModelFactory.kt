/*
 * Lets viewModels() build HistoryViewModel from the fragment's injected provider whatever class is
 * requested, so the fragment must be attached first.
 */
package history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HistoryViewModelFactory(private val fragment: HistoryFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.viewModelProvider.get() as T
    }
}
