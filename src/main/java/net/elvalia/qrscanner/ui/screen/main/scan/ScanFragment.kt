/*
 * Runs the live barcode camera screen: onViewCreated builds a CodeScanner over the scanner view,
 * restores zoom and torch from saved state, and routes decode results, user messages and stored
 * entry ids through callbacks and flows from ScanViewModel. cameraPreviewState is the shared
 * switch: onResume and sheet dismissals set it, onPause resets it to Disabled, and its collector
 * starts or stops the preview on a single camera thread and refreshes the menu. The permission and
 * onboarding bottom sheets are shown once each, recorded in userPreferencesRepository, and
 * onDismissed decides what follows each one: a camera request, scanning, or a notification
 * request. Injection in onAttach must come first, since the fields it fills are used by every
 * later step.
 */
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
import app.scan.CameraPermissionCallback
import app.scan.EntryIdCollectLambda
import app.scan.UserMessageFlow
import app.scan.OpenAppSettingsClickListener
import app.scan.QrImageResultCallback
import app.scan.RequestPermissionClickListener
import app.scan.ScanEventTracker
import app.scan.ScanResultCallback
import app.scan.ScanViewModel
import app.scan.TargetEntryIdFlow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.databinding.FragmentScanBinding
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.scanner.CodeScanner
import net.elvalia.qrscanner.scanner.ErrorCallback
import net.elvalia.qrscanner.scanner.ScanMode
import net.elvalia.qrscanner.ui.common.BaseBottomSheetDialogFragment
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import net.elvalia.qrscanner.ui.screen.main.scan.onboarding.OnboardingBottomSheetFragment
import net.elvalia.qrscanner.ui.screen.main.scan.permission.CameraPermissionBottomSheetFragment
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.InputFieldUtils
import app.actions.PickImageContract
import net.elvalia.qrscanner.util.appComponent
import net.elvalia.qrscanner.util.toEventSource
import app.actions.toScanFormat
import qr.code.scanner.barcode.reader.R

/**
 * onDismissed receives the tag of a dismissed bottom sheet and dispatches on the two tags this
 * fragment uses when showing its own sheets.
 */
class ScanFragment : Fragment(R.layout.fragment_scan), BaseBottomSheetDialogFragment.DismissListener {

    /**
     * Used only as the dispatcher on which the onboarding sheet is shown.
     */
    @Inject lateinit var mainScheduler: CoroutineDispatcher
    @Inject lateinit var scanEventTracker: ScanEventTracker
    @Inject lateinit var viewModelFactory: ScanViewModel.ScanViewModelFactory

    internal val binding by FragmentViewBindingDelegate(FragmentScanBinding::class.java, this, true)

    /**
     * Built by ScanViewModelProviderFactory from this fragment; it is first touched in
     * onViewCreated, onResume or onDismissed, all after onAttach has injected the fields.
     */
    internal val viewModel: ScanViewModel by viewModels {
        ScanViewModelProviderFactory(this)
    }

    internal var scanMode: ScanMode? = null
    /**
     * Assigned in onViewCreated. setFlashlightEnabled and onDestroyView check isInitialized before
     * using it; the menu and onSaveInstanceState read it directly.
     */
    internal lateinit var codeScanner: CodeScanner

    internal var cameraRationaleShown = false

    /**
     * One thread, so startPreview and stopPreview calls run one at a time in launch order and off
     * the main thread; onDestroy closes it.
     */
    private val cameraDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The result is only reported to the tracker; nothing else depends on it.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { scanEventTracker.trackNotificationPermission(it) }

    /**
     * cameraRationaleShown is captured just before each request. A grant does nothing here,
     * because the preview is started from onResume.
     */
    internal val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this))

    /**
     * Launched with Unit from the gallery menu item; the picked image goes to
     * QrImageResultCallback.
     */
    private val galleryPickerLauncher =
        registerForActivityResult(
            PickImageContract(),
            QrImageResultCallback(this),
        )

    /**
     * Registered in onViewCreated against the view lifecycle at RESUMED, so the items exist only
     * while the view is resumed.
     */
    private val menuProvider =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.menu_scan, menu)

                // Icon and title show the opposite action of the current torch state: with
                // flashEnabled true the menu offers "turn off". The menu is rebuilt after every
                // flash toggle and every preview state change, which keeps this in step.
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
                        // The new state is the inverse of the scanner's flag and is tracked before
                        // it is applied.
                        val isFlashEnabled = !codeScanner.flashEnabled

                        scanEventTracker.trackFlashToggled(isFlashEnabled)
                        setFlashlightEnabled(isFlashEnabled)
                    }

                    R.id.action_open_gallery -> {
                        // launch throws ActivityNotFoundException when no activity can handle the
                        // pick; the event is tracked only if launch returned, and the failure
                        // shows a snackbar instead.
                        try {
                            galleryPickerLauncher.launch(
                                Unit,
                            )

                            scanEventTracker.trackGalleryOpened()

                        } catch (exception: Exception) {
                            val errorMessage = getString(R.string.save_image_lib_no_gallery)
                            showSnackbarMessage(errorMessage)
                        }
                    }
                }

                // Returns true for every item, including ids this provider does not handle.
                return true
            }

            override fun onMenuClosed(
                menu: Menu,
            ) {
                // no-op
            }
        }

    /**
     * Starts Disabled. As a StateFlow it drops a value equal to the current one, so setting
     * EnabledAndScan twice in a row starts the preview only once.
     */
    internal val cameraPreviewState = MutableStateFlow(CameraPreviewState.Disabled)

    // --------------------------------------------
    //  Life Cycle
    // --------------------------------------------

    override fun onDismissed(tag: String?, dismissSource: BaseBottomSheetDialogFragment.DismissSource) {
        when (tag) {
            CAMERA_PERMISSION_BOTTOM_SHEET -> {
                scanEventTracker.trackPermPanelClose(toEventSource(dismissSource))

                // Granted inside the sheet flow: the preview is enabled, but scanning only if
                // onboarding is done; otherwise the preview runs without scanning behind the
                // onboarding sheet.
                if (hasCameraPermission()) {
                    val isOnboardingCompleted = viewModel.userPreferencesRepository.isOnboardingDone()
                    updateCameraPreview(isOnboardingCompleted)

                    if (!isOnboardingCompleted) {
                        // Show onboarding screen if camera permission is granted
                        showOnboardingBottomSheet()
                    }
                } else {
                    // No request is launched once the fragment's state has been saved.
                    if (!isStateSaved) {
                        cameraRationaleShown =
                            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        cameraPermissionLauncher.launch(
                            Manifest.permission.CAMERA,
                        )
                    }
                }
            }

            // Closing onboarding always enables scanning when permission exists;
            // POST_NOTIFICATIONS is a runtime permission only from API 33, hence the version
            // check.
            ONBOARDING_BOTTOM_SHEET -> {
                scanEventTracker.trackInfoPanelClose(toEventSource(dismissSource))

                if (hasCameraPermission()) {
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

        // Fills the @Inject fields; scanEventTracker, mainScheduler and viewModelFactory are
        // unusable before this.
        appComponent(context).inject(this)
    }

    override fun onDestroyView(
    ) {
        super.onDestroyView(
        )

        // The view may never have been created, leaving codeScanner unset. Clearing both callbacks
        // stops decode results and errors from reaching a fragment whose view is gone.
        if (::codeScanner.isInitialized) {
            codeScanner.errorCallback = null
            codeScanner.setDecodeCallback(null)
        }
    }

    override fun onDestroy(
    ) {
        super.onDestroy(
        )

        // The camera thread belongs to this fragment instance and ends with it.
        cameraDispatcher.close()
    }

    override fun onPause(
    ) {
        super.onPause(
        )

        // Undoes the keep-screen-on flag that applyCameraPreview adds.
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        )

        // The collector, still alive in the view scope while paused, turns this into a stopPreview
        // on the camera thread.
        cameraPreviewState.value = CameraPreviewState.Disabled
    }

    override fun onResume(
    ) {
        super.onResume(
        )

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.updateTabSelection(MainScreen.Scan)
            mainActivity.updateSystemBars(MainScreen.Scan)

            // Tab clicks are tracked only while this fragment is resumed; the callback is
            // reinstalled on every resume.
            mainActivity.onTabChangedAction = { tabType ->
                if (isResumed) {
                    when (tabType) {
                        MainScreen.Scan -> scanEventTracker.trackNavScanClicked()

                        MainScreen.History -> scanEventTracker.trackNavHistoryClicked()

                        MainScreen.Create -> scanEventTracker.trackNavCreateClicked()
                    }
                }
            }
        }

        // Without camera permission nothing here changes the preview, so it stays Disabled as
        // onPause left it.
        if (hasCameraPermission()) {
            binding.viewCameraPermissionRequired.visibility = View.GONE

            val isOnboardingCompleted = viewModel.userPreferencesRepository.isOnboardingDone()

            if (isOnboardingCompleted) {
                // Any attached bottom sheet keeps the camera off; onDismissed turns it on when the
                // sheet closes.
                val bottomSheetFragments = childFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>()

                val isBottomSheetFragmentShowing = bottomSheetFragments.any { it.isAdded }

                if (!isBottomSheetFragmentShowing) {
                    updateCameraPreview(true)
                }
            } else {
                // Onboarding pending: the preview runs in non-scanning mode while the onboarding
                // sheet is up.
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

        // Zoom and torch state are saved here and read back in onViewCreated.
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

        activity?.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        // Restore states
        val isFlashlightEnabled = savedInstanceState?.getBoolean(STATE_FLASHLIGHT_ENABLED, false) ?: false
        // Without saved state the torch starts off and zoom is DEFAULT_ZOOM, 1.
        val cameraZoom = savedInstanceState?.getInt(STATE_CAMERA_ZOOM, DEFAULT_ZOOM) ?: DEFAULT_ZOOM

        with(binding) {
            scannerView.setFrameSize(0.75f)

            val scanner =
                CodeScanner(
                    requireContext(),
                    binding.scannerView,
                )

            codeScanner = scanner
            // The scanner starts in PREVIEW mode; applyCameraPreview switches it to SINGLE when
            // scanning is wanted.
            scanner.zoom = cameraZoom
            codeScanner.scanMode = ScanMode.PREVIEW
            // Only the formats in supportedFormats are decoded, each mapped by toScanFormat.
            codeScanner.setFormats(supportedFormats.map { it.toScanFormat() })
            codeScanner.setDecodeCallback(ScanResultCallback(this@ScanFragment))

            // Scanner errors are swallowed by an empty callback.
            codeScanner.errorCallback = ErrorCallback { }

            // Runs after codeScanner is assigned, so the isInitialized check inside passes and the
            // restored torch state applies.
            setFlashlightEnabled(isFlashlightEnabled)
        }

        // Observe states: a message is shown once, a stored entry opens its result screen once.
        UserMessageFlow(viewModel.uiState)
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { message ->
                showSnackbarMessage(message)
                // Clearing sets the message back to null, which filterNotNull drops. Because
                // distinctUntilChanged sits before filterNotNull, a sequence "A", null, "A" shows
                // "A" twice, while a repeated "A" with no null between shows once.
                viewModel.clearUserMessage()
            }.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED,
            ).launchIn(
                viewLifecycleOwner.lifecycleScope,
            )

        // Entry ids are handled only while the view is resumed; the same id twice in a row is
        // acted on once.
        TargetEntryIdFlow(viewModel.uiState)
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { entryId -> EntryIdCollectLambda(this).invoke(entryId) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        cameraPreviewState
            .onEach { cameraPreviewState ->
                when (cameraPreviewState) {
                    CameraPreviewState.Disabled -> {
                        // Launched in the fragment's scope on the camera thread, not the view
                        // scope, so the stop still runs while the view is being torn down.
                        lifecycleScope.launch(cameraDispatcher) {
                            codeScanner.stopPreview()
                        }

                        binding.scannerView.setScanAnimationVisibility(false)
                    }

                    CameraPreviewState.EnabledAndScan -> {
                        applyCameraPreview(true)
                    }

                    CameraPreviewState.EnabledButNotScan -> {
                        applyCameraPreview(false)
                    }
                }

                // Menu invalidation follows every state change, so the flash item is rebuilt
                // against the scanner's current state.
                viewLifecycleOwner.lifecycleScope.launch {
                    activity?.invalidateOptionsMenu()
                }
            }
            .launchIn(
                viewLifecycleOwner.lifecycleScope,
            )

        // After recreation the permission sheet may already be attached; this check keeps it from
        // being shown or requested twice.
        val cameraPermissionBottomSheet =
            childFragmentManager.findFragmentByTag(CAMERA_PERMISSION_BOTTOM_SHEET)
        val isCameraPermissionBottomSheetShowing =
            cameraPermissionBottomSheet != null && cameraPermissionBottomSheet.isAdded

        // Sheet seen before: ask for the camera directly when permission is missing and no sheet
        // is up. In every other case, including the sheet still showing, the notification request
        // is made on API 33 and up.
        val isCameraPermissionSheetShown = viewModel.userPreferencesRepository.isPermissionPanelShown()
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
            // First visit: the sheet is shown and marked as shown at once, not on dismissal, so
            // later visits skip it even if it was closed without granting.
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

                viewModel.userPreferencesRepository.setPermissionPanelShown()
            }
        }
    }

    /**
     * Selects the text and button action of the permission-required view.
     */
    enum class CameraPermissionViewType {
        Allow,
        GoToSettings,
    }

    /**
     * EnabledAndScan runs the camera in SINGLE mode, EnabledButNotScan in PREVIEW mode, and
     * Disabled stops it.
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

    /**
     * Rebinds the button listener on each call, so the last type shown decides what a tap does.
     */
    internal fun showCameraPermissionView(
        cameraPermissionViewType: CameraPermissionViewType,
    ) {
        when (cameraPermissionViewType) {
            CameraPermissionViewType.Allow -> {
                binding.textViewCameraPermissionRequiredDescription.text = getString(R.string.camera_permission_required_description_allow)
                binding.cameraPermissionButton.text = getString(R.string.action_allow_access)

                binding.cameraPermissionButton.setOnClickListener(RequestPermissionClickListener(this))
            }

            CameraPermissionViewType.GoToSettings -> {
                binding.textViewCameraPermissionRequiredDescription.text =
                    getString(R.string.camera_permission_required_description_go_to_settings)
                binding.cameraPermissionButton.text = getString(R.string.action_go_to_settings)

                // Opens this app's own details page, where the camera permission can be granted.
                binding.cameraPermissionButton.setOnClickListener(OpenAppSettingsClickListener(this))
            }
        }
    }

    /**
     * true sets EnabledAndScan and false EnabledButNotScan; the collector in onViewCreated does
     * the rest.
     */
    internal fun updateCameraPreview(isVibrationEnabled: Boolean) {
        if (isVibrationEnabled) {
            cameraPreviewState.value = CameraPreviewState.EnabledAndScan
        } else {
            cameraPreviewState.value = CameraPreviewState.EnabledButNotScan
        }
    }

    private fun applyCameraPreview(isVibrationEnabled: Boolean) {
        // Hides the mask and keeps the screen on before the camera starts.
        binding.viewScannerMask.visibility = View.GONE

        // Keep the screen on when the camera is opened
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        )

        codeScanner.scanMode =
            if (isVibrationEnabled) {
                ScanMode.SINGLE
            } else {
                ScanMode.PREVIEW
            }

        // Mode and screen flag are applied even when not resumed, but the camera start is skipped;
        // a later onResume sets the state again to start it.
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
        // Before onViewCreated assigns codeScanner the call does nothing, so a flag passed then is
        // lost.
        if (::codeScanner.isInitialized) {
            // The scanner switches the torch when its camera is open, and otherwise keeps the flag
            // for when it opens.
            codeScanner.flashEnabled = isFlashEnabled

            activity?.invalidateOptionsMenu()
        }
    }

    private fun showOnboardingBottomSheet() {
        val onboardingBottomSheetFragment =
            childFragmentManager.findFragmentByTag(ONBOARDING_BOTTOM_SHEET)

        // An attached onboarding sheet is not shown a second time.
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

        // Onboarding is marked done as soon as the sheet is shown, so the next onResume will not
        // show it again.
        viewModel.userPreferencesRepository.setOnboardingDone()
    }

    // --------------------------------------------
    //  Snackbar Message Extension
    // --------------------------------------------

    internal fun showSnackbarMessage(
        message: String,
    ) {
        // The snackbar waits until the view is at least STARTED, so a message sent earlier appears
        // once it gets there.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            InputFieldUtils.showSnackbar(binding.root, message)
        }
    }

    // ---------------------------------------------
    //  Companion
    // ---------------------------------------------

    companion object {
        fun createInstance() = ScanFragment()

        /**
         * Zoom used when no saved zoom exists.
         */
        private const val DEFAULT_ZOOM = 1

        private const val STATE_CAMERA_ZOOM = "camera_zoom"
        private const val STATE_FLASHLIGHT_ENABLED = "flashlight_enabled"

        /**
         * These tags are used to show each sheet, to find it again, and to dispatch in
         * onDismissed.
         */
        private const val CAMERA_PERMISSION_BOTTOM_SHEET = "camera_permission_bottom_sheet"
        private const val ONBOARDING_BOTTOM_SHEET = "onboarding_bottom_sheet"

        /**
         * The thirteen formats handed to the scanner in onViewCreated; codes in any other format
         * are not decoded.
         */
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
