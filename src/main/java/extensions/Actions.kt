package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.ui.screen.main.MainScreen

/**
 * Tabs that a screen asks the main screen to open.
 */
object AppActions {
    val actions = MutableSharedFlow<MainScreen>(extraBufferCapacity = 1)
}

/** Hands the requested tabs to the collector while the activity is started. */
fun AppCompatActivity.observeActions(collector: FlowCollector<MainScreen>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            AppActions.actions.collect(collector)
        }
    }
}
