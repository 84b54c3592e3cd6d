/*
 * Tests the screen that shows a created barcode: its rendered image, saving it as a PNG into the
 * pictures collection, sharing it through a chooser, and closing when its entry is missing. Each
 * test stores a text QR entry through the app component's repository and opens
 * BarcodeCreatedActivity with that id in "entry_id". It then waits for the toolbar subtitle to
 * show the content, which marks the entry as loaded. For the save tests, PicturesProvider is
 * registered under MediaStore's authority. It keeps rows in memory and backs each row's URI with a
 * cache file through the shadow content resolver, so saved bytes can be read back. Native graphics
 * mode draws real bitmaps, which ChecksumUtils then decodes to text.
 */
package net.elvalia.qrscanner.ui.screen.created

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import barcode.TextBarcode
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.runBlocking
import net.elvalia.qrscanner.App
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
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
import util.ChecksumUtils

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeCreatedActivityTest {

    /** The device's pictures collection: its rows in memory, each image in a file. */
    class PicturesProvider : ContentProvider() {
        /**
         * The row at index i has id i + 1, matching the ids that insert hands out.
         */
        private val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Copies the values, so later changes by the caller do not alter the stored row.
            rows += ContentValues(values)
            // The new URI ends in the 1-based count of rows, so the first insert yields …/1.
            val row = ContentUris.withAppendedId(uri, rows.size.toLong())
            // Each row gets its own cache file named by that id, for example picture_1.
            val file = File(context!!.cacheDir, "picture_${rows.size}")
            // With both suppliers registered for the row URI, opening an output stream on it
            // writes the file and opening an input stream reads the same file back.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { file.outputStream() }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(row) { file.inputStream() }
            return row
        }
        /**
         * Ignores projection, selection, arguments and sort. Every row comes back with exactly
         * three columns, _ID, RELATIVE_PATH and MIME_TYPE in that order, which is why the test
         * reads them by index 0, 1 and 2.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE)).apply {
                rows.forEachIndexed { i, row -> addRow(arrayOf(i + 1, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH), row.getAsString(MediaStore.MediaColumns.MIME_TYPE))) }
            }
        override fun getType(uri: Uri) = null
        /**
         * Update and delete touch no rows and return 0.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Cast to App to reach appComponent.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    private fun openCreatedQr(content: String): BarcodeCreatedActivity {
        val entry = runBlocking {
            app.appComponent.barcodeRepositoryProvider.get().insertBarcode(null, TextBarcode(content), BarcodeSource.UserInput, BarcodeFormat.QR_CODE)
        }
        val intent = Intent(app, BarcodeCreatedActivity::class.java).putExtra("entry_id", entry.id)
        val activity = Robolectric.buildActivity(BarcodeCreatedActivity::class.java, intent).setup().get()
        // The subtitle matches only once the entry is loaded, so the buttons are used only after
        // that. For an empty content this wait needs an empty-string subtitle; a null subtitle
        // would never equal "".
        awaitTrue { activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).subtitle == content }
        return activity
    }

    /**
     * A null drawable would make the cast throw. In the empty-code test, the null result therefore
     * means the view holds a BitmapDrawable that has no bitmap.
     */
    private fun BarcodeCreatedActivity.image() =
        (findViewById<android.widget.ImageView>(R.id.image_view_barcode).drawable as android.graphics.drawable.BitmapDrawable).bitmap

    /**
     * Only the names of recorded analytics events, in recording order.
     */
    private fun events() = FirebaseAnalytics.getInstance(app).events.map { it.first }

    @Test
    fun saveStoresAPngOfTheCodeInThePictures() {
        // Registered under MediaStore's authority, so the screen's insert into the images
        // collection lands in PicturesProvider.
        Robolectric.setupContentProvider(PicturesProvider::class.java, MediaStore.AUTHORITY)
        val activity = openCreatedQr("hello created")
        assertTrue(activity.image() != null)

        activity.findViewById<android.view.View>(R.id.save_btn_container).performClick()

        // The outcome is reported in a snackbar. Its text view appearing marks that saving has
        // ended.
        awaitTrue { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(app.getString(R.string.snackbar_qr_save_successful), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        val resolver = app.contentResolver
        // The fake provider answers any query with all of its rows.
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { cursor ->
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            assertEquals("Pictures/" + app.getString(R.string.app_name), cursor.getString(1))
            assertEquals("image/png", cursor.getString(2))
            // Column 0 holds the row id. Rebuilding the URI from it reaches the input stream
            // registered at insert, which reads the cache file written during the save.
            val image = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))!!
                .use { BitmapFactory.decodeStream(it) }
            // Decoding the PNG back to its text proves the saved file is a readable code of the
            // content.
            assertEquals("hello created", ChecksumUtils.decodeBitmap(image)!!.text)
        }
        // The analytics event may be logged after the snackbar, so it is awaited rather than
        // checked once.
        awaitTrue { "save_gallery" in events() }
    }

    @Test
    fun anEmptyCodeShowsNoImageAndItsSaveFails() {
        Robolectric.setupContentProvider(PicturesProvider::class.java, MediaStore.AUTHORITY)
        // An empty text is stored and shown like any other entry.
        val activity = openCreatedQr("")
        assertEquals(null, activity.image())

        activity.findViewById<android.view.View>(R.id.save_btn_container).performClick()

        awaitTrue { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(app.getString(R.string.snackbar_qr_save_failed), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun shareStartsTheChooserWithTheImage() {
        // No pictures provider is registered; sharing works without one.
        val activity = openCreatedQr("hello shared")

        activity.findViewById<android.view.View>(R.id.share_btn_container).performClick()

        lateinit var started: Intent
        // The chooser is read from the application's shadow. The also block captures the intent
        // because nextStartedActivity removes the intent it returns.
        awaitTrue { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        val send = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI uses the app's FileProvider authority.
        assertEquals("qr.code.scanner.barcode.reader.fileprovider", image.authority)
        // The URI's last segment names a file in cacheDir/QRs, so the image is read directly from
        // that file.
        val bitmap = File(File(app.cacheDir, "QRs"), image.lastPathSegment!!).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals("hello shared", ChecksumUtils.decodeBitmap(bitmap)!!.text)
        // Checked once with no wait, so this event is expected by the time the chooser has been
        // started.
        assertTrue("save_share" in events())
    }

    @Test
    fun anEntryThatIsNotStoredClosesTheScreen() {
        // An id that was never inserted.
        val intent = Intent(app, BarcodeCreatedActivity::class.java).putExtra("entry_id", "missing")
        val activity = Robolectric.buildActivity(BarcodeCreatedActivity::class.java, intent).setup().get()
        // The screen finishes itself once the lookup finds no entry.
        awaitTrue { activity.isFinishing }
    }
}
