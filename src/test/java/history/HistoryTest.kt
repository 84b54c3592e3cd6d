/*
 * Runs the history tab of MainActivity against the app's repository. One scanned entry and one
 * created entry are stored, and each must appear only on its own page. Tapping the created row
 * must start ScanResultActivity with that entry's id. Removing the scanned row must delete it from
 * the repository and show the page's empty state, whose action button leads to the Scan screen.
 * page() finds a page fragment by the type name in its arguments, and firstRow() reads a view from
 * the first row of that page's list.
 */
package history

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import barcode.TextBarcode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryPageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qr.code.scanner.barcode.reader.R
import testing.awaitTrue
import testing.hasText
import testing.repository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * single() needs exactly one child fragment whose "type" argument names the page, so it throws
     * before the pages exist.
     */
    private fun MainActivity.page(type: HistoryPageType): View =
        (supportFragmentManager.findFragmentByTag(MainScreen.History.tag) as HistoryFragment).childFragmentManager.fragments
            .single { it.arguments?.getString("type") == type.name }.requireView()

    /**
     * Position 0 must already have a laid-out view holder, or `!!` fails; callers first wait for
     * the row text.
     */
    private fun View.firstRow(id: Int): View =
        findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)

    @Test
    fun eachPageListsItsEntriesWhichOpenAndDelete() {
        // The Camera source is expected on the Scanned page and UserInput on the Created page.
        runBlocking { repository().insertBarcode(null, TextBarcode("scanned text"), BarcodeSource.Camera, BarcodeFormat.QR_CODE) }
        val created = runBlocking { repository().insertBarcode(null, TextBarcode("created text"), BarcodeSource.UserInput, BarcodeFormat.QR_CODE) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_history).performClick()
        // Room answers on its own threads; the clock moves on so the lists are laid out.
        awaitTrue(10000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); main.page(HistoryPageType.Scanned).hasText("scanned text") && main.page(HistoryPageType.Created).hasText("created text") }
        // Neither text appears on the other page, so the split follows the source.
        assertFalse(main.page(HistoryPageType.Scanned).hasText("created text"))
        assertFalse(main.page(HistoryPageType.Created).hasText("scanned text"))

        main.page(HistoryPageType.Created).firstRow(R.id.card_view).performClick()
        // The start is awaited because it follows the click; the intent is then taken from the
        // queue.
        awaitTrue { shadowOf(main).peekNextStartedActivity() != null }
        val result = shadowOf(main).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, result.component?.className)
        // entry_id carries the id the repository returned when the entry was inserted.
        assertEquals(created.id, result.getStringExtra("entry_id"))

        val scannedPage = main.page(HistoryPageType.Scanned)
        scannedPage.firstRow(R.id.image_view_remove).performClick()
        awaitTrue { scannedPage.findViewById<View>(R.id.empty_layout).isVisible }
        // Only the created entry is left in the repository.
        assertEquals(listOf(created.id), runBlocking { repository().getBarcodes().first() }.map { it.id })
        assertTrue(scannedPage.hasText(main.getString(R.string.history_scanned_empty_state_description)))

        // The empty state's action makes the Scan fragment the visible screen.
        scannedPage.findViewById<View>(R.id.button_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag(MainScreen.Scan.tag)?.isVisible == true)
    }
}
