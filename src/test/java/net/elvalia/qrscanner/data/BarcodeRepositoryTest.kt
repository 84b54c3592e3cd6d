/*
 * Builds DefaultBarcodeRepository by hand over the app's Room database, with the Moshi instance
 * from DataModule and Dispatchers.IO. One entry is taken through insert, listing, lookup by id and
 * delete. The listed entry must equal the Wi-Fi barcode that was written, source and format
 * included. After the delete, the list must be empty and the lookup must return null.
 */
package net.elvalia.qrscanner.data

import android.app.Application
import barcode.WifiBarcode
import database.AppDatabaseProvider
import database.DaoProvider
import database.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import module.DataModule
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeSource
import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BarcodeRepositoryTest {

    @Test
    fun scannedBarcodeIsListedFoundByIdAndDeleted() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as Application
        val module = DatabaseModule()
        val database = AppDatabaseProvider(module) { application }
        // The DAO is taken from the database that database.get() returns.
        val repository = DefaultBarcodeRepository(DataModule().provideMoshi(), DaoProvider(module) { database.get() }.get(), Dispatchers.IO)
        val wifi = WifiBarcode("home", "secret", WifiEncryptionType.WPA, false)

        val entry = repository.insertBarcode(null, wifi, BarcodeSource.Camera, BarcodeFormat.QR_CODE)

        // single() also proves the database held nothing else before this insert.
        val listed = repository.getBarcodes().first().single()
        assertEquals(entry.id, listed.id)
        // Equality with the original object shows the barcode comes back from storage intact.
        assertEquals(wifi, listed.barcode)
        assertEquals(BarcodeSource.Camera, listed.source)
        assertEquals(BarcodeFormat.QR_CODE, listed.format)
        assertEquals(wifi, repository.getBarcodeEntry(entry.id)?.barcode)

        repository.deleteBarcode(entry.id)

        assertTrue(repository.getBarcodes().first().isEmpty())
        // A lookup of a deleted id returns null rather than throwing.
        assertNull(repository.getBarcodeEntry(entry.id))
    }
}
