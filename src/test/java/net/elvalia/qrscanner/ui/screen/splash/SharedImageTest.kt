/*
 * Robolectric tests of an image handed to the app through ACTION_SEND. share writes a PNG, starts
 * the splash with it and moves the clock on past the splash, then builds MainActivity from the
 * intent the splash started. One test shares a QR code of a URL and expects a single stored
 * barcode from the gallery, whose id the result screen receives. The other shares a blank image
 * and expects the history tab, the not-found snackbar and an empty repository.
 */
package net.elvalia.qrscanner.ui.screen.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import qr.code.scanner.barcode.reader.R
import testing.awaitTrue
import testing.hasText
import testing.repository
import testing.writePng
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedImageTest {

    /** Shares a PNG of [text] to the app and follows the splash to the main screen. */
    private fun share(text: String?): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val png = writePng(File(app.filesDir, "shared.png"), text)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, send).setup().get()
        // Moves the paused clock 1.1 s on so the splash's delayed main-looper work runs; awaitTrue
        // then keeps idling, since the decode may finish on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        awaitTrue { shadowOf(splash).peekNextStartedActivity() != null }
        // Building MainActivity from the splash's started intent carries the shared stream over;
        // the extra idle lets its startup work post what the tests read next.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aSharedCodeIsStoredAndItsResultScreenOpens() {
        val main = share("https://example.org")

        val result = shadowOf(main).nextStartedActivity
        // single() fails the test unless exactly one barcode was stored for the one shared image.
        val entry = runBlocking { repository().getBarcodes().first().single() }
        assertEquals(ScanResultActivity::class.java.name, result.component?.className)
        // The result screen is tied to the stored entry only through the entry_id extra.
        assertEquals(entry.id, result.getStringExtra("entry_id"))
        assertEquals(BarcodeSource.Gallery, entry.source)
    }

    @Test
    fun aSharedImageWithoutCodeOpensHistoryWithTheMessage() {
        val main = share(null)

        assertTrue(main.supportFragmentManager.findFragmentByTag(MainScreen.History.tag)?.isVisible == true)
        awaitTrue { main.window.decorView.hasText(main.getString(R.string.snackbar_qr_not_found)) }
        // A blank image must leave the repository empty as well as show the message.
        assertTrue(runBlocking { repository().getBarcodes().first().isEmpty() })
    }
}
