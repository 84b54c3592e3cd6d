/*
 * Drives the camera Scan tab inside MainActivity: camera frames fed to the scanner, permission
 * prompts and first-run sheets, flash and zoom controls, and analytics events. Before each test
 * one camera is registered with ShadowCamera. start then grants or withholds the camera permission
 * and marks the permission panel and onboarding as done or not, before building the activity
 * through an ActivityController. The controller is kept for pause, resume and recreate.
 * openedCamera waits for the scanner's private started flag, fires the surface callbacks and
 * returns the camera the scanner opened, into which feed pushes frames. Permission prompts are
 * answered by returning a result for the request intent with the platform's extras.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import app.di.QrScannerComponent
import barcode.WebsiteBarcode
import barcode.data.PreferencesSettings
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.scanner.ScanMode
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import net.elvalia.qrscanner.util.appComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.util.ReflectionHelpers
import qr.code.scanner.barcode.reader.R
import testing.awaitTrue
import testing.feed
import testing.qrFrame
import java.time.Duration

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class ScanFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so after recreate it returns the new activity rather than the old one.
     */
    private val activity get() = controller.get()
    /**
     * Looked up again on each read, so it also follows recreation.
     */
    private val scan get() = activity.supportFragmentManager.findFragmentByTag(MainScreen.Scan.tag) as ScanFragment

    @Before
    fun backCamera() = ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun start(granted: Boolean = true, later: Boolean = true, onboarded: Boolean = true) {
        if (granted) shadowOf(app).grantPermissions(CAMERA)
        // With the defaults, both first-run sheets count as already seen. The first-start test
        // passes false to see them.
        PreferencesSettings(app).apply { if (later) setPermissionPanelShown(); if (onboarded) setOnboardingDone() }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /** The scanner asks for the camera on its own thread; the surface is then created as the system would. */
    private fun openedCamera(): Camera {
        val scanner = scan.codeScanner
        // The private started flag, read by reflection, turns true once the scanner's own thread
        // has asked for the camera.
        awaitTrue { ReflectionHelpers.getField(scanner, "started") }
        val view = scan.binding.scannerView.surfaceView
        // Every callback registered on the view's fake holder is told the surface now exists.
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(view.holder) }
        // The camera held in the scanner's private field, which is where fed frames arrive.
        return ReflectionHelpers.getField(scanner, "camera")
    }

    /**
     * The parameter bundles of events with that name, in recording order.
     */
    private fun events(name: String) = FirebaseAnalytics.getInstance(app).events.filter { it.first == name }.map { it.second }

    /** Answers the system's permission request as its dialog would. */
    private fun answerPermission(granted: Boolean, permission: String = CAMERA) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // Each request asks for exactly one permission, and it must be the expected one.
        assertEquals(permission, request.getStringArrayExtra(PERMISSION_NAMES)!!.single())
        // Also grants the permission in the app's shadow, so later permission checks agree with
        // the answer delivered.
        if (granted) shadowOf(app).grantPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result carries the names plus one grant result per name, the shape the
        // request-permissions contract reads.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(PERMISSION_NAMES, arrayOf(permission)).putExtra(PERMISSION_RESULTS, intArrayOf(result)))
        idle()
    }

    /** Taps the sheet's button; the sheet slides away and is gone. */
    private fun closeSheet(tag: String) {
        val sheet = scan.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        sheet.requireView().findViewById<View>(R.id.button_ok).performClick()
        // 1000 ms of looper time lets the sheet slide away before the test checks that it was
        // removed.
        idle(1000)
        assertNull(scan.childFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun aFrameWithAUrlIsStoredAndOpensItsResultAFrameWithoutACodeStoresNothing() {
        start()
        val camera = openedCamera()
        // Single-scan mode is the default once the camera is open.
        assertEquals(ScanMode.SINGLE, scan.codeScanner.scanMode)
        val repository = (appComponent(app) as QrScannerComponent).barcodeRepositoryProvider.get()

        // A frame with no code in it.
        feed(camera, qrFrame(null))
        assertTrue(runBlocking { repository.getBarcodes().first() }.isEmpty())

        feed(camera, qrFrame("https://example.com/menu"))
        // peek leaves the intent in place, so nextStartedActivity below can still take it.
        awaitTrue { shadowOf(activity).peekNextStartedActivity()?.component?.className == ScanResultActivity::class.java.name }
        val entry = runBlocking { repository.getBarcodes().first() }.single()
        assertEquals(entry.id, shadowOf(activity).nextStartedActivity.getStringExtra("entry_id"))
        assertEquals(WebsiteBarcode("https://example.com/menu"), entry.barcode)
        assertEquals(BarcodeSource.Camera, entry.source)
        assertEquals(BarcodeFormat.QR_CODE, entry.format)
        // The event reports the barcode format's name as scan_type.
        awaitTrue { events("scan_cam_scan_result").singleOrNull()?.getString("scan_type") == "QR_CODE" }
    }

    @Test
    fun theNotificationPermissionAnswerReachesTheScanTracker() {
        start()
        // A notification permission request is pending after start; here it is answered as
        // granted.
        answerPermission(granted = true, permission = POST_NOTIFICATIONS)
        awaitTrue { events("notification_permission").singleOrNull()?.getString("result") == "true" }
    }

    @Test
    fun flashAndZoomSetTheCameraAndAreKeptAcrossRecreationTheDrawerPausesDecoding() {
        start()
        val camera = openedCamera()
        // Sets the flash modes and zoom range the camera reports, so torch and a zoom of 3 are
        // within what it offers.
        camera.parameters.apply {
            set("flash-mode-values", "off,torch")
            set("zoom-supported", "true")
            set("max-zoom", "10")
        }
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu

        menu.performIdentifierAction(R.id.action_on_off_flash, 0)
        idle()
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        // After the flash is turned on, the menu item's title switches to the turn-off action.
        assertEquals(activity.getString(R.string.action_turn_off_flashlight), menu.findItem(R.id.action_on_off_flash).title)

        val slider = scan.binding.scannerView.zoomSlider.findViewById<Slider>(R.id.slider)
        // Sets the value through the slider's accessibility action, on virtual view 0, its first
        // thumb.
        slider.accessibilityNodeProvider.performAction(0, android.R.id.accessibilityActionSetProgress,
            Bundle().apply { putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 3f) })
        // A slider value of 3 becomes camera zoom 3.
        assertEquals(3, camera.parameters.zoom)

        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // false skips the animation, so each mode change can be checked without idling.
        drawer.openDrawer(GravityCompat.START, false)
        // While the drawer is open, the scanner only previews and does not decode.
        assertEquals(ScanMode.PREVIEW, scan.codeScanner.scanMode)
        drawer.closeDrawer(GravityCompat.START, false)
        assertEquals(ScanMode.SINGLE, scan.codeScanner.scanMode)

        // recreate builds a new activity and fragment; the getters above pick up both.
        controller.recreate()
        idle()
        // The new scanner gets back the zoom and flash state set before recreation.
        assertEquals(3, scan.codeScanner.zoom)
        assertTrue(scan.codeScanner.flashEnabled)
    }

    @Test
    fun firstStartAsksThroughTheSheetThenShowsOnboardingOnce() {
        // A first run: no permission granted, and neither sheet seen yet.
        start(granted = false, later = false, onboarded = false)
        closeSheet("camera_permission_bottom_sheet")
        awaitTrue { events("scan_cam_perm_panel_close").singleOrNull()?.getString("action") == "ok" }

        // The system's dialog pauses the screen while it asks.
        controller.pause()
        answerPermission(granted = true)
        controller.resume()
        idle()
        // The onboarding sheet appears only after the permission is granted.
        closeSheet("onboarding_bottom_sheet")
        awaitTrue { events("scan_cam_info_panel_close").singleOrNull()?.getString("action") == "ok" }
        // Only now is the camera opened.
        openedCamera()
        assertEquals(ScanMode.SINGLE, scan.codeScanner.scanMode)

        controller.pause().resume()
        idle()
        // Another pause and resume does not bring onboarding back, so it shows once.
        assertNull(scan.childFragmentManager.findFragmentByTag("onboarding_bottom_sheet"))
    }

    @Test
    fun deniedOffersAllowThenGoToSettingsWhenTheSystemWillNotAsk() {
        start(granted = false)
        // Rationale true means the system would still show its dialog, so the screen offers to ask
        // again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        answerPermission(granted = false)
        assertEquals(View.VISIBLE, scan.binding.viewCameraPermissionRequired.visibility)
        val button = scan.binding.cameraPermissionButton
        assertEquals(activity.getString(R.string.action_allow_access), button.text)

        // Clicking issues a new permission request, which the next answer picks up.
        button.performClick()
        // After a second denial the rationale is false, meaning the system will not ask again, so
        // the button switches to opening settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, false)
        answerPermission(granted = false)
        assertEquals(activity.getString(R.string.action_go_to_settings), button.text)

        button.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The app's details screen is opened through a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    private companion object {
        /**
         * Extra keys of the system's permission request intent: the requested names, and in the
         * answer, one grant result per name.
         */
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
