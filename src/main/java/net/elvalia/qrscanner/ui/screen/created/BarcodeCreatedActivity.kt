/*
 * Shows one stored barcode after it was created and lets the user save its image or share it. The
 * activity injects its factories, then builds the view model from the "entry_id" extra. While
 * started, it collects two flows: the pending barcode, which is drawn into the image view, and
 * one-off events, which show a snackbar or end the screen. Save and Share taps go to the view
 * model. When a save needs the storage permission, attach receives a deferred, the system dialog
 * is launched on the main thread, and the dialog's answer completes that deferred.
 */
package net.elvalia.qrscanner.ui.screen.created

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.actions.ResultTypeMapper
import app.actions.isMatrixCode
import app.actions.showSnackbar
import app.actions.toScanFormat
import app.barcode.created.BarcodeAnalyticsTracker
import app.barcode.created.BarcodeCreatedEvent
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.EncodeHintType
import extensions.ActivityViewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.analytics.Analytics
import net.elvalia.qrscanner.databinding.ActivityBarcodeCreatedBinding
import net.elvalia.qrscanner.domain.usecase.GenerateBarcodeAndSaveUseCase
import net.elvalia.qrscanner.util.IntentLauncher
import qr.code.scanner.barcode.reader.R
import util.ChecksumUtils

/**
 * The created-barcode screen of one stored entry, started with its id ("entry_id"): the code's
 * type, content and image, with Save (to the gallery) and Share.
 */
class BarcodeCreatedActivity : AppCompatActivity(), CreatedPermissionRequester {

    /**
     * The injected fields are filled by inject at the start of onCreate, before anything in
     * onCreate reads them.
     */
    @Inject lateinit var viewModelFactory: BarcodeCreatedViewModel.ViewModelFactory
    @Inject lateinit var barcodeSaverFactory: GenerateBarcodeAndSaveUseCase.Factory
    @Inject lateinit var analyticsTracker: BarcodeAnalyticsTracker

    private val binding by ActivityViewBindingDelegate(ActivityBarcodeCreatedBinding::class.java)

    /**
     * Created on first access with the intent's entry id; the !! throws when the extra is missing.
     * The save use case is built with this activity as its argument.
     */
    private val viewModel: BarcodeCreatedViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(
                intent.getStringExtra("entry_id")!!, barcodeSaverFactory.create(this@BarcodeCreatedActivity)
            ) as T
        }
    }

    /**
     * Holds the deferred of the request in flight: attach sets it, and the launcher's callback
     * completes it.
     */
    private var permissionResult: CompletableDeferred<Boolean>? = null

    /**
     * Registered as a field initialiser, before the activity is created, as the Activity Result
     * API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        analyticsTracker.logSavePermGalleryNativeResult(if (granted) Analytics.PermissionResult.Granted else Analytics.PermissionResult.Denied)
        // Stays a no-op when no request came through attach, because the deferred is then null.
        permissionResult?.complete(granted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before the rest of
        // onCreate runs.
        IntentLauncher.getAppComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        binding.saveBtnContainer.setOnClickListener { viewModel.onSaveClicked() }
        binding.shareBtnContainer.setOnClickListener { viewModel.onShareClicked() }
        // Back closes the screen, which leaves the create form showing (a second save there updates the same entry).
        onBackPressedDispatcher.addCallback(this) {
            analyticsTracker.logSaveBack()
            finish()
        }
        lifecycleScope.launch {
            // Both collectors are cancelled when the activity stops and start again when it
            // starts. Because the pending barcode is a state flow, it is redrawn from its latest
            // value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // filterNotNull skips the null the flow holds until the entry is loaded.
                launch { viewModel.pendingBarcode.filterNotNull().collect { (barcode, format) ->
                    binding.toolbar.title = getString(ResultTypeMapper.labelRes(barcode.type))
                    binding.toolbar.subtitle = barcode.content
                    // Matrix formats are drawn 1024 by 1024 and other formats 1024 by 640, with a
                    // margin of 0. When the content cannot be encoded, encode gives null and the
                    // image view is cleared.
                    val height = if (format.isMatrixCode()) 1024 else 640
                    binding.imageViewBarcode.setImageBitmap(
                        ChecksumUtils.encode(barcode.content, format.toScanFormat(), 1024, height, mapOf(EncodeHintType.MARGIN to 0))
                    )
                } }
                // events keeps no replay, so an event emitted while this collector is not running
                // is not shown.
                viewModel.events.collect { event ->
                    when (event) {
                        // NotFound ends the screen instead of leaving it empty.
                        BarcodeCreatedEvent.NotFound -> finish()
                        is BarcodeCreatedEvent.Message -> binding.rootView.showSnackbar(event.text)
                        is BarcodeCreatedEvent.PermissionRequired ->
                            Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG)
                                .setAction(R.string.action_go_to_settings) {
                                    // The action logs the tap, then opens this app's system
                                    // settings page, where the permission can be granted by hand.
                                    // Because the context here is an activity, launch adds no
                                    // new-task flag.
                                    analyticsTracker.logSavePermGallerySettings()
                                    val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                                    IntentLauncher.launch(this@BarcodeCreatedActivity, settings)
                                }.show()
                    }
                }
            }
        }
    }

    /**
     * True when WRITE_EXTERNAL_STORAGE is already granted.
     */
    override fun isActive() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    // The save asks from its own thread; the request is made on the main thread.
    override fun attach(resourceProvider: CompletableDeferred<Boolean>) = runOnUiThread {
        // The deferred is stored before the launch, so the callback finds it when the answer
        // comes.
        permissionResult = resourceProvider
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
