/*
 * Drives the barcode creation screen under Robolectric and checks what the form stores in the
 * history and which screen it opens next. Each test builds CreateBarcodeActivity from an intent
 * for a type or a format, types into its fields by view id, and clicks the action button. It then
 * reads the repository held by the app's dependency component. Saving happens while the io
 * dispatcher works, so outcomes that come later are polled with idleUntil, which alternates looper
 * turns with short real sleeps. The last test detaches and reattaches the form fragment to check
 * that an update made while its view is gone causes no error and that a later update reaches the
 * new view.
 */
package net.elvalia.qrscanner.ui.screen.create

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.di.HasScanComponent
import app.di.QrScannerComponent
import androidx.lifecycle.ViewModelProvider
import barcode.BarcodeEntry
import barcode.TextBarcode
import barcode.WifiBarcode
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.model.BarcodeType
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreateBarcodeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, not a stored value, so each read takes a fresh snapshot: the first
     * emission of the repository's barcode flow at that moment.
     */
    private val history get() = runBlocking {
        ((app as HasScanComponent).component as QrScannerComponent).barcodeRepositoryProvider.get().getBarcodes().first()
    }

    /**
     * setup() takes the activity through create, start and resume. The extra idle then runs
     * whatever those steps posted, so the form fragment is in place before the test types.
     */
    private fun open(intent: Intent): CreateBarcodeActivity =
        Robolectric.buildActivity(CreateBarcodeActivity::class.java, intent).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the io dispatcher works, until the condition holds. */
    private fun <T> idleUntil(condition: () -> T?): T {
        // At most 200 rounds of 10 ms looper time plus 10 ms real sleep, about two seconds of wall
        // time, before failing. The sleep gives the background dispatcher time to run, because
        // idling the looper does not wait for other threads.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // A null result or a Boolean false means "not yet". Any other value, such as a started
            // Intent or an error text, ends the wait and is returned. For example, a lambda
            // returning layout.error keeps looping while the error is still null.
            condition()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Sets the field's text directly, with no key events, which is enough for the form to pick up
     * the value.
     */
    private fun CreateBarcodeActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The form's save action is the TextView with id button_action. Clicking it is the only way
     * these tests trigger a save.
     */
    private fun CreateBarcodeActivity.create() = findViewById<TextView>(R.id.button_action).performClick()

    @Test
    fun aFilledWifiFormIsStoredAsCreatedAndItsCreatedScreenOpens() {
        val activity = open(CreateBarcodeActivity.intent(app, BarcodeType.WIFI))
        activity.type(R.id.text_input_edit_text_network_name, "Home")
        val encryption = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.auto_complete_text_view)
        // Calls the dropdown's item listener directly with position 1, which the assertion below
        // expects to select WEP. The parent and row views are passed as null, so the test relies
        // on the listener using only the position.
        encryption.onItemClickListener.onItemClick(null, null, 1, 1L)
        activity.type(R.id.text_input_edit_text_password, "secret")
        activity.create()

        // Waits until the next screen has been started. The history is read only after that, so
        // the saved entry is already there.
        val started = idleUntil { shadowOf(activity).nextStartedActivity }
        // single() also proves that exactly one entry was stored.
        val entry: BarcodeEntry = history.single()
        assertEquals(BarcodeSource.UserInput, entry.source)
        assertEquals(BarcodeFormat.QR_CODE, entry.format)
        assertEquals(WifiBarcode("Home", "secret", WifiEncryptionType.WEP, false), entry.barcode)
        assertEquals("net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedActivity", started.component?.className)
        // The created screen receives the stored entry's id under "entry_id".
        assertEquals(entry.id, started.getStringExtra("entry_id"))

        // Saving again keeps the entry's id.
        activity.create()
        assertEquals(entry.id, idleUntil { shadowOf(activity).nextStartedActivity }.getStringExtra("entry_id"))
        // The history still holds one row, so the second save updated the entry instead of adding
        // a duplicate.
        assertEquals(listOf(entry.id), history.map { it.id })
    }

    @Test
    fun anEmptyRequiredFieldShowsItsMessageAndStoresNothing() {
        val activity = open(CreateBarcodeActivity.intent(app, BarcodeType.SMS))
        activity.type(R.id.text_input_edit_text_message, "hello")
        // Only the message is filled in. The phone number is left empty to trigger the
        // required-field check.
        activity.create()
        // A single looper drain is enough for this error to show, so no polling is used here.
        idle()
        assertEquals(app.getString(R.string.error_message_field_required),
            activity.findViewById<TextInputLayout>(R.id.text_input_layout_phone_number).error)
        assertTrue(history.isEmpty())
    }

    @Test
    fun aWrongCheckDigitOrLettersInANumericFormatShowTheirMessageAndStoreNothing() {
        val activity = open(CreateBarcodeActivity.intent(app, BarcodeFormat.EAN_13))
        val layout = activity.findViewById<TextInputLayout>(R.id.text_input_layout_text)
        // Thirteen digits whose last one is not the EAN-13 check digit. For 123456789012, the odd
        // positions sum to 26 and the even positions to 22; 22 × 3 = 66, and 26 + 66 = 92. The
        // check digit is therefore 8, so the trailing 3 fails.
        activity.type(R.id.text_input_edit_text, "1234567890123")
        activity.create()
        assertEquals(app.getString(R.string.error_message_input_checksum), idleUntil { layout.error })

        // The same length but containing letters. Here the all-digits message replaces the earlier
        // checksum message.
        activity.type(R.id.text_input_edit_text, "12345678901AB")
        activity.create()
        assertEquals(app.getString(R.string.error_message_all_chars_must_be_digit), idleUntil { layout.error })
        assertTrue(history.isEmpty())
    }

    @Test
    fun aFormWhoseViewIsGoneWritesNothingUntilItsNewViewShows() {
        val activity = open(CreateBarcodeActivity.intent(app, BarcodeType.Text))
        val errors = mutableListOf<Throwable>()
        // Swaps in a handler that collects errors. Any exception routed to this thread's handler
        // while the view is detached then lands in errors, which is asserted empty below.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors += e }
        val form = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // Taken from the activity's ViewModel store, so this is the activity-scoped instance
        // rather than a new one.
        val viewModel = ViewModelProvider(activity)[CreateBarcodeViewModel::class.java]
        // detach destroys the fragment's view but keeps the fragment. commitNow applies this
        // immediately, so the update below runs with no view present.
        activity.supportFragmentManager.beginTransaction().detach(form).commitNow()
        // "kept" is written while there is no view that could show it.
        viewModel.updateBarcode<TextBarcode> { copy(text = "kept") }
        idle()
        // attach creates a fresh view for the same fragment.
        activity.supportFragmentManager.beginTransaction().attach(form).commitNow()
        viewModel.updateBarcode<TextBarcode> { copy(text = "shown") }
        idle()
        // Restores the previous handler before any assertion, so a failing check cannot leave the
        // collector installed.
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), errors)
        // The new view shows the latest value, "shown".
        assertEquals("shown", activity.findViewById<EditText>(R.id.text_input_edit_text).text.toString())
    }
}
