package net.elvalia.qrscanner.ui.screen.main.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import codescanner.ErrorCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.databinding.FragmentScanBinding
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.scanner.CodeScanner
import net.elvalia.qrscanner.scanner.ScanMode
import net.elvalia.qrscanner.ui.common.BaseBottomSheetDialogFragment
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainTabType
import net.elvalia.qrscanner.ui.screen.main.scan.onboarding.OnboardingBottomSheetFragment
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import net.elvalia.qrscanner.util.PickImageContract
import net.elvalia.qrscanner.util.appComponent
import net.elvalia.qrscanner.util.toEventSource
import net.elvalia.qrscanner.util.toZxingFormat
import qr.code.scanner.barcode.reader.R

class ScanFragment : Fragment(R.layout.fragment_scan), BaseBottomSheetDialogFragment.DismissListener {

    @Inject lateinit var mainScheduler: CoroutineDispatcher
    @Inject lateinit var scanEventTracker: ScanEventTracker
    @Inject lateinit var viewModelFactory: ScanViewModel.Factory

    private val binding by FragmentViewBindingDelegate(FragmentScanBinding::class.java, this, true)

    private val viewModel: ScanViewModel by viewModels {
        ScanViewModelProviderFactory(this)
    }

    private var scanMode: ScanMode? = null
    private lateinit var codeScanner: CodeScanner

    private var cameraRationaleShown = false

    /**
     * A single thread keeps camera start and stop calls ordered.
     */
    private val cameraDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {}

    /**
     * cameraRationaleShown is captured just before each request from onBottomSheetResult and
     * onViewCreated. A denial after the rationale could be shown points the user to app settings;
     * any other denial offers a plain retry. A grant does nothing here, because the preview is
     * started from onResume.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) {
            if (cameraRationaleShown) {
                showCameraPermissionView(CameraPermissionViewType.GoToSettings)
            } else {
                showCameraPermissionView(CameraPermissionViewType.Allow)
            }
        }
    }

    private val galleryPickerLauncher =
        registerForActivityResult(
            PickImageContract(),
        ) { result ->
            when (result) {
                PickImageContract.Result.Cancelled -> Unit
                is PickImageContract.Result.Success -> onImagePickedFromGallery(result.uri)
            }
        }

    private val menuProvider =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.menu_scan, menu)

                // The icon and title name the action a tap performs: off while the flash is on, on
                // while it is off.
                val flashItem = menu.findItem(R.id.action_on_off_flash)
                flashItem.setIcon(
                    if (codeScanner.flashEnabled) {
                        R.drawable.ic_round_flashlight_off_24
                    } else {
                        R.drawable.ic_round_flashlight_on_24
                    },
                )
                flashItem.setTitle(
                    if (codeScanner.flashEnabled) {
                        R.string.action_turn_off_flashlight
                    } else {
                        R.string.action_turn_on_flashlight
                    },
                )
            }

            override fun onPrepareMenu(
                menu: Menu,
            ) {
                // no-op
            }

            override fun onMenuItemSelected(
                menuItem: MenuItem,
            ): Boolean {
                when (menuItem.itemId) {
                    R.id.action_on_off_flash -> {
                        val isFlashEnabled = !codeScanner.flashEnabled

                        scanEventTracker.trackFlashlightClick(isFlashEnabled)
                        setFlashlightEnabled(isFlashEnabled)
                    }

                    R.id.action_open_gallery -> {
                        // launch can throw when no app handles the picker. The click is tracked
                        // only if launch succeeds.
                        try {
                            galleryPickerLauncher.launch(
                                Unit,
                            )

                            scanEventTracker.trackGalleryClick()

                        } catch (exception: Exception) {
                            val errorMessage = getString(R.string.save_image_lib_no_gallery)
                            showSnackbarMessage(errorMessage)
                        }
                    }
                }

                // true is returned for every item, including ones not handled here.
                return true
            }

            override fun onMenuClosed(
                menu: Menu,
            ) {
                // no-op
            }
        }

    private val cameraPreviewState = MutableStateFlow(CameraPreviewState.Disabled)

    // --------------------------------------------
    //  Life Cycle
    // --------------------------------------------

    override fun onBottomSheetResult(bottomSheetTag: String?, dismissSource: BaseBottomSheetDialogFragment.DismissSource) {
        when (bottomSheetTag) {
            CAMERA_PERMISSION_BOTTOM_SHEET -> {
                scanEventTracker.trackCameraPermissionSheetClosed(toEventSource(dismissSource))

                if (hasCameraPermission()) {
                    // The preview runs after a grant, but it decodes only if onboarding was
                    // completed. Otherwise the onboarding sheet is shown first.
                    val isOnboardingCompleted = viewModel.scanPreferences.isOnboardingShown()
                    updateCameraPreview(isOnboardingCompleted)

                    if (!isOnboardingCompleted) {
                        // Show onboarding screen if camera permission is granted
                        showOnboardingBottomSheet()
                    }
                } else {
                    // No permission request is launched once the fragment's state is saved.
                    if (!isStateSaved) {
                        cameraRationaleShown =
                            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        cameraPermissionLauncher.launch(
                            Manifest.permission.CAMERA,
                        )
                    }
                }
            }

            ONBOARDING_BOTTOM_SHEET -> {
                scanEventTracker.trackOnboardingSheetClosed(toEventSource(dismissSource))

                if (hasCameraPermission()) {
                    // Once onboarding is closed the camera scans. Notification permission exists
                    // only from API 33 (TIRAMISU).
                    updateCameraPreview(true)

                    // Ask for notification permission if camera permission is granted
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    override fun onAttach(
        context: Context,
    ) {
        super.onAttach(
            context,
        )

        // Injection happens before the view model and trackers are first used.
        appComponent(context).inject(this)
    }

    override fun onDestroyView(
    ) {
        super.onDestroyView(
        )

        // Skipped if the view was never created. Clearing the callbacks stops decode results and
        // errors from reaching this fragment after its view is gone.
        if (::codeScanner.isInitialized) {
            codeScanner.errorCallback = null
            codeScanner.setDecodeCallback(null)
            codeScanner.stateListener = null
        }
    }

    override fun onPause(
    ) {
        super.onPause(
        )

        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        )

        // The preview collector runs without a lifecycle gate, so this emission stops the camera
        // while paused.
        cameraPreviewState.value = CameraPreviewState.Disabled
    }

    override fun onResume(
    ) {
        super.onResume(
        )

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.setSelectedTab(MainTabType.Scan)
            mainActivity.updateToolbar(MainTabType.Scan)

            mainActivity.onTabShown = {
                scanEventTracker.scanCameraOpen()
            }

            mainActivity.onTabReselected = {
                scanEventTracker.trackScanTabClick()
            }

            // This callback is replaced on every resume; the isResumed check keeps a paused
            // instance from tracking clicks.
            mainActivity.onTabClick = { tabType ->
                if (isResumed) {
                    when (tabType) {
                        MainTabType.Scan -> scanEventTracker.trackScanTabClick()

                        MainTabType.History -> scanEventTracker.trackHistoryTabClick()

                        MainTabType.Create -> scanEventTracker.trackCreateTabClick()

                        else -> {}
                    }
                }
            }
        }

        if (hasCameraPermission()) {
            binding.viewCameraPermissionRequired.visibility = View.GONE

            val isOnboardingCompleted = viewModel.scanPreferences.isOnboardingShown()

            if (isOnboardingCompleted) {
                // The preview stays off while any bottom sheet is added, so decoding cannot start
                // behind it. onPause left the state Disabled.
                val bottomSheetFragments = childFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>()

                val isBottomSheetFragmentShowing = bottomSheetFragments.any { it.isAdded }

                if (!isBottomSheetFragmentShowing) {
                    updateCameraPreview(true)
                }
            } else {
                // Without onboarding the camera runs in preview-only mode and does not decode.
                updateCameraPreview(false)

                // Show onboarding screen
                showOnboardingBottomSheet()
            }


        }
    }

    override fun onSaveInstanceState(
        outState: Bundle,
    ) {
        super.onSaveInstanceState(
            outState,
        )

        // Zoom and flash are restored in onViewCreated.
        with(
            codeScanner,
        ) {
            outState.putInt(STATE_CAMERA_ZOOM, zoom)

            outState.putBoolean(
                STATE_FLASHLIGHT_ENABLED,
                flashEnabled,
            )
        }
    }

    // --------------------------------------------
    //  Camera Preview
    // --------------------------------------------

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )

        // The menu is tied to the view lifecycle and shown only while resumed.
        activity?.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        // Restore states
        val isFlashlightEnabled = savedInstanceState?.getBoolean(STATE_FLASHLIGHT_ENABLED, false) ?: false
        // With no saved state, zoom defaults to 1 and flash to off.
        val cameraZoom = savedInstanceState?.getInt(STATE_CAMERA_ZOOM, ONE) ?: ONE

        with(binding) {
            viewFinder.setFrameSize(0.75f)

            val scanner =
                CodeScanner(
                    requireContext(),
                    binding.viewFinder,
                )

            codeScanner = scanner
            // Decoding starts off; only applyCameraPreview(true) switches to SINGLE mode.
            scanner.zoom = cameraZoom
            codeScanner.scanMode = ScanMode.PREVIEW
            codeScanner.setFormats(supportedFormats.map { toZxingFormat(it) })
            codeScanner.setDecodeCallback { barcode ->
                viewModel.onScanned(
                    scanType = ScanType.Camera(
                        barcode = barcode,
                    ),
                )
            }

            // Scanner errors are ignored.
            codeScanner.errorCallback = ErrorCallback.NoOp()

            // The restored flash state is sent to the torch only if the scanner is already
            // started; otherwise only the flag is kept.
            setFlashlightEnabled(isFlashlightEnabled)
        }

        // Observe states
        viewModel
            .uiState
            .map { it.scanPlanState }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { scanPlanState ->
                when (scanPlanState) {
                    ScanPlanState.ScanPlanTemporaryDeleted -> {
                        showSnackbarMessage(
                            getString(R.string.snackbar_scan_plan_removed),
                        )
                    }
                    else -> {}
                }

                // The state is consumed after handling, so the snackbar is not repeated.
                viewModel.consumeScanPlanState()
            }.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED,
            ).launchIn(
                viewLifecycleOwner.lifecycleScope,
            )

        viewModel
            .uiState
            .map { it.scanType }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { scanTypeWrapper ->
                when (scanTypeWrapper) {
                    is ScanType.Camera -> {
                        // cameraPreviewState is a StateFlow, so setting a value equal to the
                        // current one emits nothing. This only re-applies the preview when the
                        // state had changed.
                        updateCameraPreview(true)
                        // The scan type is consumed before the sheet is shown, so a re-collected
                        // uiState cannot open the same result twice.
                        viewModel.consumeScanType()

                        val scanResultBottomSheetList =
                            childFragmentManager.fragments.filterIsInstance<ScanResultBottomSheetFragment>()

                        // A second camera read of the same text is ignored while its result sheet
                        // is still added.
                        val isSameBottomSheetFragmentExist = scanResultBottomSheetList.any {
                            it.isAdded &&
                                    it.argSaveResultWrapper.rawResult == scanTypeWrapper.barcode.text
                        }

                        if (isSameBottomSheetFragmentExist) {
                            // Prevent multiple bottom sheet fragments from being displayed
                            // if the same data has been scanned via the camera and is still open.
                            return@onEach
                        }

                        ScanResultBottomSheetFragment
                            .newInstance(
                                rawResult = scanTypeWrapper.barcode.text.orEmpty(),
                            ).show(
                                childFragmentManager,
                                ScanResultBottomSheetFragment.TAG_BOTTOM_SHEET_RESULT,
                            )
                    }

                    is ScanType.Gallery -> {
                        ScanResultFromGalleryBottomSheetFragment
                            .newInstance(
                                rawResult = scanTypeWrapper.rawResult,
                                barcodeBitmap = scanTypeWrapper.bitmap,
                            ).show(
                                childFragmentManager,
                                ScanResultFromGalleryBottomSheetFragment.TAG_BOTTOM_SHEET_RESULT,
                            )
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        cameraPreviewState
            .onEach { cameraPreviewState ->
                when (cameraPreviewState) {
                    CameraPreviewState.Disabled -> {
                        // Start and stop both run on the single-threaded cameraDispatcher, so they
                        // happen in the order requested and off the main thread. The stop is only
                        // queued here, so the camera may still be running when the next line hides
                        // the scan animation.
                        lifecycleScope.launch(cameraDispatcher) {
                            codeScanner.stopPreview()
                        }

                        binding.viewFinder.setScanAnimationVisibility(false)
                    }

                    CameraPreviewState.EnabledAndScan -> {
                        applyCameraPreview(true)
                    }

                    CameraPreviewState.EnabledButNotScan -> {
                        applyCameraPreview(false)
                    }
                }

                // The menu is rebuilt so the flash icon and title match the scanner.
                viewLifecycleOwner.lifecycleScope.launch {
                    activity?.invalidateOptionsMenu()
                }
            }
            .launchIn(
                viewLifecycleOwner.lifecycleScope,
            )

        // The permission sheet is shown only on the first launch. Later launches go straight to
        // the system request when the camera is denied and no sheet is open. Otherwise, on API 33
        // and later, notification permission is requested.
        val cameraPermissionBottomSheet =
            childFragmentManager.findFragmentByTag(CAMERA_PERMISSION_BOTTOM_SHEET)
        val isCameraPermissionBottomSheetShowing =
            cameraPermissionBottomSheet != null && cameraPermissionBottomSheet.isAdded

        val isCameraPermissionSheetShown = viewModel.scanPreferences.isCameraPermissionSheetShown()
        if (isCameraPermissionSheetShown) {
            if (!isCameraPermissionBottomSheetShowing && !hasCameraPermission()) {
                cameraRationaleShown =
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                cameraPermissionLauncher.launch(
                    Manifest.permission.CAMERA,
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            }
        } else {
            if (!isCameraPermissionBottomSheetShowing) {
                lifecycleScope.launch {
                    // Show camera permission bottom sheet if the camera permission is not granted
                    CameraPermissionBottomSheetFragment
                        .newInstance()
                        .show(
                            childFragmentManager,
                            CAMERA_PERMISSION_BOTTOM_SHEET,
                        )
                }

                // The flag is stored right away, before the deferred show runs, so the sheet is
                // never offered on a later launch even if this show does not happen.
                viewModel.scanPreferences.setCameraPermissionSheetShown()
            }
        }
    }

    private fun onImagePickedFromGallery(resultUri: Uri?) {
        // A successful pick with no Uri is reported as no code found.
        if (resultUri == null) {
            scanEventTracker.trackGalleryQrNotFound()

            showSnackbarMessage(
                message = getString(R.string.snackbar_qr_not_found),
            )

            return
        }

        viewModel.onImagePickedFromGallery(resultUri)
    }
    enum class CameraPermissionViewType {
        Allow,
        GoToSettings,
    }

    /**
     * EnabledAndScan decodes one result (SINGLE); EnabledButNotScan shows the camera in PREVIEW
     * mode without decoding.
     */
    enum class CameraPreviewState {
        Disabled,
        EnabledAndScan,
        EnabledButNotScan,
    }

    // --------------------------------------------
    //  Camera Permission
    // --------------------------------------------

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showCameraPermissionView(
        cameraPermissionViewType: CameraPermissionViewType,
    ) {
        when (cameraPermissionViewType) {
            CameraPermissionViewType.Allow -> {
                binding.description.text = getString(R.string.camera_permission_required_description_allow)
                binding.firstButton.text = getString(R.string.action_allow_access)

                binding.firstButton.setOnClickListener {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            CameraPermissionViewType.GoToSettings -> {
                binding.description.text =
                    getString(R.string.camera_permission_required_description_go_to_settings)
                binding.firstButton.text = getString(R.string.action_go_to_settings)

                binding.firstButton.setOnClickListener {
                    // The package Uri opens this app's own details page, where the camera
                    // permission can be granted.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null),
                        ),
                    )
                }
            }
        }
    }

    private fun updateCameraPreview(isVibrationEnabled: Boolean) {
        // true enables decoding (EnabledAndScan); false keeps the camera preview running with
        // decoding off.
        if (isVibrationEnabled) {
            cameraPreviewState.value = CameraPreviewState.EnabledAndScan
        } else {
            cameraPreviewState.value = CameraPreviewState.EnabledButNotScan
        }
    }

    private fun applyCameraPreview(isVibrationEnabled: Boolean) {
        binding.viewScannerMask.visibility = View.GONE

        // Keep the screen on when the camera is opened
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        )

        // The mode is set even when the preview is not started, so it is already in place when the
        // preview starts later.
        codeScanner.scanMode =
            if (isVibrationEnabled) {
                ScanMode.SINGLE
            } else {
                ScanMode.PREVIEW
            }

        // The camera is started only while the fragment is resumed and not being removed. The mask
        // and keep-screen-on flag are still applied; onPause clears the flag.
        if (!isResumed || isRemoving) {
            return
        }

        lifecycleScope.launch(cameraDispatcher) {
            codeScanner.startPreview()
        }
    }

    private fun setFlashlightEnabled(
        isFlashEnabled: Boolean,
    ) {
        if (::codeScanner.isInitialized) {
            val scanner = codeScanner
            // The flag and the hardware call change together under the scanner's lock, so a start
            // or stop running on cameraDispatcher never sees them out of step. The torch is
            // switched only when the scanner is started, initialized and flash-capable, and the
            // value actually changed; otherwise only the flag is updated.
            synchronized(scanner.lock) {
                val isFlashModeChanged = scanner.flashEnabled != isFlashEnabled

                scanner.flashEnabled = isFlashEnabled

                val decoderWrapper = scanner.decoderWrapper
                if (scanner.started && scanner.isInitialized && isFlashModeChanged && decoderWrapper != null && decoderWrapper.isFlashSupported) {
                    scanner.applyFlashlight(isFlashEnabled)
                }
            }

            activity?.invalidateOptionsMenu()
        }
    }

    private fun showOnboardingBottomSheet() {
        val onboardingBottomSheetFragment =
            childFragmentManager.findFragmentByTag(ONBOARDING_BOTTOM_SHEET)

        // This avoids stacking a second onboarding sheet. The flag is set at once, even though the
        // show runs later on mainScheduler.
        if (onboardingBottomSheetFragment != null && onboardingBottomSheetFragment.isAdded) {
            return
        }

        lifecycleScope.launch(mainScheduler) {
            OnboardingBottomSheetFragment()
                .show(
                    childFragmentManager,
                    ONBOARDING_BOTTOM_SHEET,
                )
        }

        viewModel.scanPreferences.setOnboardingShown()
    }

    // --------------------------------------------
    //  Snackbar Message Extension
    // --------------------------------------------

    private fun showSnackbarMessage(
        message: String,
    ) {
        // The snackbar waits until the view lifecycle is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            InputFieldUtils.showSnackbar(binding.root, message)
        }
    }

    // ---------------------------------------------
    //  Companion
    // ---------------------------------------------

    companion object {
        private const val ONE = 1

        private const val STATE_CAMERA_ZOOM = "camera_zoom"
        private const val STATE_FLASHLIGHT_ENABLED = "flashlight_enabled"

        private const val CAMERA_PERMISSION_BOTTOM_SHEET = "camera_permission_bottom_sheet"
        private const val ONBOARDING_BOTTOM_SHEET = "onboarding_bottom_sheet"

        private val supportedFormats =
            listOf(
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128,
                BarcodeFormat.ITF,
                BarcodeFormat.PDF_417,
                BarcodeFormat.CODABAR,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.AZTEC,
                BarcodeFormat.QR_CODE,
            )
    }
}
