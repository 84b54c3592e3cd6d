/*
 * Shows the launch splash, calls onAppLaunched on the ad controller on a fresh start, then opens
 * MainActivity after at least one second. If the launching intent carries a stream URI, the view
 * model resolves it to a local path, decodes it as a barcode and stores the parsed result. It then
 * passes either the stored entry id or a not-found error to the main screen as an extra. The work
 * runs in the view model scope, while navigation events are collected in the activity's
 * lifecycleScope.
 */
package net.elvalia.qrscanner.ui.screen.splash

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.elvalia.adlib.AdControllerProvider
import app.actions.toAppFormat
import app.di.AppComponent
import androidx.core.splashscreen.SplashScreen
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.usecase.DecodeUriAndParseResultUseCase
import net.elvalia.qrscanner.domain.usecase.ParseBarcodeUseCase
import net.elvalia.qrscanner.ui.common.model.CapturedImageResult
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.util.IntentLauncher
import qr.code.scanner.barcode.reader.R
import splash.SplashEvent
import splash.SplashViewModel

/**
 * Splash screen activity.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelProvider: Provider<SplashViewModel>

    /**
     * Lazy: the view model is first created at the value access in onCreate, after
     * viewModelProvider has been assigned.
     */
    private val viewModelDelegate = viewModels<SplashViewModel> { SplashViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Manual injection of the splash view model provider.
        viewModelProvider = IntentLauncher.getAppComponent(this).splashViewModelProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Called before super.onCreate, as the splash screen library requires; below Android
            // 12 no keep-on-screen condition is set.
            val splashScreen = installSplashScreen()
            // The system splash stays until this activity hands over to the main screen.
            splashScreen.setKeepOnScreenCondition(SplashScreen.KeepOnScreenCondition { !isFinishing })
        }

        super.onCreate(savedInstanceState)

        // A restored instance skips this, so onAppLaunched is not repeated on recreation; a
        // missing controller instance throws here.
        if (savedInstanceState == null) {
            val adController = AdControllerProvider.instance
                ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
            adController.onAppLaunched()
        }

        // run exposes the view model's members, such as pathProvider, events and the use cases,
        // without qualification.
        viewModelDelegate.value.run {
            val initialIntent = intent

            // Launched once per view model: an activity recreated during the splash does not run
            // the job again.
            if (viewModelScope.coroutineContext.job.children.none()) viewModelScope.launch {
                var capturedImageResult: CapturedImageResult? = null

                val sharedImagePath = initialIntent?.let {
                    // Only a Uri under EXTRA_STREAM counts; any other value casts to null and
                    // skips decoding.
                    val sharedImageUri = it.extras?.get(Intent.EXTRA_STREAM) as? Uri
                    sharedImageUri?.let { uri -> pathProvider.getSafePathForSharedFile(uri) }
                }

                // Started before decoding, so both run in parallel and the wait is the longer of
                // the two: a 300 ms decode waits 1000 ms, a 1500 ms decode waits 1500 ms.
                val minSplashTimeJob = async {
                    delay(1000)
                }

                if (sharedImagePath != null) {
                    val capturedImageJob = async {
                        val file = File(sharedImagePath)
                        val uri = Uri.fromFile(file)
                        val imageScanResult =
                            decodeUriAndParseResultUseCase(uri, DecodeUriAndParseResultUseCase.Source.SharedImage)
                        // A null scan result means no barcode was found, so an error message goes
                        // to the main screen instead of an entry id.
                        if (imageScanResult == null) {
                            splashEventTracker.trackGalleryFail()
                            capturedImageResult = CapturedImageResult.Error(
                                resourceProvider.getString(R.string.snackbar_qr_not_found)
                            )
                        } else {
                            val barcodeType = toAppFormat(imageScanResult.barcodeFormat)
                            // The parsed barcode is stored first, and only the stored id travels
                            // in the intent.
                            val parseResult =
                                insertParsedBarcodeResult(
                                    ParseBarcodeUseCase.Params(
                                        imageScanResult.parsedResult,
                                        BarcodeSource.Gallery,
                                        barcodeType
                                    )
                                )
                            splashEventTracker.trackGalleryResult(barcodeType, parseResult.barcode.type)
                            capturedImageResult = CapturedImageResult.Parsed(
                                entryId = parseResult.id
                            )
                        }
                    }

                    // Awaiting the image job guarantees capturedImageResult is assigned before the
                    // event is emitted; if either job throws, the emit is skipped.
                    listOf(capturedImageJob, minSplashTimeJob).awaitAll()
                } else {
                    listOf(minSplashTimeJob).awaitAll()
                }

                // Without a shared image the event carries null, and no extra is added below.
                events.emit(SplashEvent.NavigateToMain(capturedImageResult))
            }

            // Collection is bound to this activity's lifecycleScope, so a recreated activity
            // subscribes anew while the view model job keeps running.
            sharedEvents.onEach {
                when (it) {
                    is SplashEvent.NavigateToMain -> {
                        val capturedImageResult = it.capturedImageResult

                        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)

                        capturedImageResult?.let { imageResult ->
                            mainIntent.putExtra("captured_image_result", imageResult)
                        }

                        // Reuse MainActivity if it is already at the top of the stack
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                        IntentLauncher.startActivitySafely(this@SplashActivity, mainIntent)
                        // Finishing removes the splash from the back stack and makes isFinishing
                        // true, which releases the system splash's keep-on-screen condition.
                        finish()
                    }
                }
            }.launchIn(lifecycleScope)
        }
    }
}
