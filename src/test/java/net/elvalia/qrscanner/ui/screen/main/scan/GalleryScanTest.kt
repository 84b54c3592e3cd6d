/*
 * Checks scanning a code from a picked image. The Scan tab's menu starts an ACTION_PICK, the test
 * answers it with a PNG it wrote itself, and the app decodes that image. The app then either
 * stores the result and opens its result screen, or shows a not-found message and stores nothing.
 * pickImage performs the whole pick round trip, and each test then waits for the outcome and reads
 * the repository from the shared testing helpers. Native graphics mode lets writePng draw a real
 * image.
 */
package net.elvalia.qrscanner.ui.screen.main.scan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import barcode.WifiBarcode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qr.code.scanner.barcode.reader.R
import testing.awaitTrue
import testing.hasText
import testing.repository
import testing.writePng
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryScanTest {

    /** Opens the gallery from the Scan tab's menu and answers the picker with a PNG of [text]. */
    private fun pickImage(text: String?): MainActivity {
        // Started without an intent, MainActivity opens on the Scan tab, whose menu holds the
        // gallery action.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(main).clickMenuItem(R.id.action_open_gallery)
        // The request is kept so its result can be delivered back below. The next line checks that
        // what was started is a pick.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, shadowOf(main).nextStartedActivity.action)
        // A null text gives an image with no code in it.
        val png = writePng(File(main.cacheDir, "picked.png"), text)
        // Answers with RESULT_OK and the PNG's file URI as data, as a gallery returns the chosen
        // image.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        return main
    }

    @Test
    fun aPickedWifiCodeIsStoredAndItsResultScreenOpens() {
        val main = pickImage("WIFI:T:WPA;S:home;P:secret;;")

        // Waits up to 20 seconds, since decoding the picked image can take a while. peek leaves
        // the intent for the next line to take.
        awaitTrue(20000) { shadowOf(main).peekNextStartedActivity() != null }
        val result = shadowOf(main).nextStartedActivity
        // single() also checks that exactly one entry was stored.
        val entry = runBlocking { repository().getBarcodes().first().single() }
        assertEquals(ScanResultActivity::class.java.name, result.component?.className)
        assertEquals(entry.id, result.getStringExtra("entry_id"))
        assertEquals(BarcodeSource.Gallery, entry.source)
        assertEquals(WifiBarcode("home", "secret", WifiEncryptionType.WPA, false), entry.barcode)
    }

    @Test
    fun aPickedImageWithoutCodeShowsTheMessageAndStoresNothing() {
        val main = pickImage(null)

        // Searches the window's views for the not-found message text.
        awaitTrue { main.window.decorView.hasText(main.getString(R.string.snackbar_qr_not_found)) }
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(runBlocking { repository().getBarcodes().first().isEmpty() })
    }
}
