/*
 * Opens ScanResultActivity for entries stored through the app's own repository and checks what it
 * shows and what its buttons do. A website entry shows its URL, opens it with ACTION_VIEW and logs
 * scan_result_action. A Wi-Fi entry copies its password, and a contact copies its shown rows and
 * confirms with a snackbar. An id that was never stored finishes the screen. store() returns the
 * id that open() passes as the entry_id extra.
 */
package net.elvalia.qrscanner.ui.common.result

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import barcode.ContactBarcode
import barcode.WebsiteBarcode
import barcode.WifiBarcode
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import net.elvalia.qrscanner.App
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qr.code.scanner.barcode.reader.R

@RunWith(RobolectricTestRunner::class)
class ScanResultActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun store(barcode: Barcode) = runBlocking {
        // Uses the repository provider from the app's component, so entries go in the way the app
        // stores them.
        app.appComponent.barcodeRepositoryProvider.get().insertBarcode(null, barcode, BarcodeSource.Camera, BarcodeFormat.QR_CODE).id
    }

    /** Opens the screen as the scan does and waits until the entry is shown or the screen closes. */
    private fun open(entryId: String): ScanResultActivity {
        val intent = Intent(app, ScanResultActivity::class.java).putExtra("entry_id", entryId)
        val activity = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
        // Up to 200 rounds of idling plus a 10 ms sleep, roughly 2 s of wall time, give work on
        // other threads a chance to finish; idling the looper alone does not move those threads.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-empty type label means the entry was bound, and a finishing activity means it
            // was not found; either one ends the wait.
            if (activity.isFinishing || activity.findViewById<TextView>(R.id.text_view_qr_type).text.isNotEmpty()) return activity
            Thread.sleep(10)
        }
        // After the last round the activity is returned as it is, and the caller's assertions
        // report what is missing.
        return activity
    }

    private fun ScanResultActivity.content() =
        findViewById<android.view.ViewGroup>(R.id.container).children.filterIsInstance<TextView>().last().text.toString()

    private fun clipboardText() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun aUrlEntryShowsTheUrlAndOpensItInTheBrowser() {
        val screen = open(store(WebsiteBarcode("https://example.com/a")))
        assertEquals("https://example.com/a", screen.content())
        assertEquals("Open in browser", screen.findViewById<TextView>(R.id.text_view_start).text.toString())

        screen.findViewById<View>(R.id.start_btn_container).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The stored URL is expected unchanged as the intent's data.
        assertEquals(Uri.parse("https://example.com/a"), started.data)
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first == "scan_result_action" })
    }

    @Test
    fun aWifiEntryCopiesItsPassword() {
        val screen = open(store(WifiBarcode("home", "secret", WifiEncryptionType.WPA, false)))
        // For Wi-Fi the centre button copies only the password, not the whole content.
        screen.findViewById<View>(R.id.center_btn_container).performClick()
        assertEquals("secret", clipboardText())
    }

    @Test
    fun copyPutsTheShownRowsOnTheClipboardAndSaysSo() {
        val screen = open(store(ContactBarcode(name = "Ann", phone = "123")))
        // Rows are labelled Name and Phone and joined by a newline; the copy below must match them
        // exactly.
        assertEquals("Name: Ann\nPhone: 123", screen.content())

        screen.findViewById<View>(R.id.center_btn_container).performClick()
        // Idling lets the snackbar be shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Name: Ann\nPhone: 123", clipboardText())
        assertEquals(
            "Copied to clipboard",
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
        )
    }

    @Test
    fun anIdThatIsNotStoredClosesTheScreen() {
        // The id was never stored, so open() stops waiting as soon as the activity is finishing.
        assertTrue(open("no-such-entry").isFinishing)
    }
}
