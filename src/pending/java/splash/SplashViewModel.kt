package splash

import androidx.lifecycle.ViewModel
import app.actions.PathProvider
import app.actions.ResourceProvider
import barcode.media.BarcodeDecoder
import barcode.media.InsertParsedBarcodeResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SplashViewModel(
    val pathProvider: PathProvider,
    val resourceProvider: ResourceProvider,
    val splashEventTracker: SplashEventTracker,
    val insertParsedBarcodeResult: InsertParsedBarcodeResult,
    val decodeUriAndParseResultUseCase: BarcodeDecoder
) : ViewModel() {
    /**
     * No replay or buffer: emit waits for current collectors, and with none subscribed the event
     * is dropped.
     */
    val events = MutableSharedFlow<SplashEvent>()
    val sharedEvents = events.asSharedFlow()
}
