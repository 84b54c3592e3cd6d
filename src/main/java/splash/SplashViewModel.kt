/*
 * Holds the dependencies that the splash coroutines read, plus the event stream between them: the
 * intent processor emits into events, and the activity collects sharedEvents.
 */
package splash

import androidx.lifecycle.ViewModel
import net.elvalia.qrscanner.util.PathProvider
import app.actions.ResourceProvider
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SplashViewModel(
    val pathProvider: PathProvider,
    val resourceProvider: ResourceProvider,
    val splashEventTracker: SplashEventTracker,
    val insertParsedBarcodeResult: ParseBarcodeUseCase,
    val decodeUriAndParseResultUseCase: DecodeUriAndParseResultUseCase
) : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, so
     * collection has to be running first.
     */
    val events = MutableSharedFlow<SplashEvent>()
    val sharedEvents = events.asSharedFlow()
}
