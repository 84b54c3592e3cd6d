package net.elvalia.qrscanner.ui.screen.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactory(private val activity: SplashActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The activity's viewModelProvider is set in onCreate, before the view model is first used.
        return activity.viewModelProvider.get() as T
    }
}
