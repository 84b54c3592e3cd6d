/*
 * Builds the Moshi instance that turns barcodes to and from JSON. The polymorphic factory writes a
 * "barcodeType" field holding the BarcodeType name for each of the eight registered Barcode
 * subclasses, and on reading picks the subclass from that field.
 */
package module

import barcode.ClipboardBarcode
import barcode.ContactBarcode
import barcode.EmailAddressBarcode
import barcode.PhoneNumberBarcode
import barcode.SmsBarcode
import barcode.TextBarcode
import barcode.WebsiteBarcode
import barcode.WifiBarcode
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * Provides the Moshi that stores barcodes as JSON, each labelled with its type.
 */
@Module
class DataModule {
    /**
     * The polymorphic factory is added before KotlinJsonAdapterFactory so it handles Barcode
     * first, and the reflective factory covers the remaining classes; a Barcode subclass not
     * registered here, or an unknown label, fails to serialize or parse.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(Barcode::class.java, "barcodeType")
                .withSubtype(TextBarcode::class.java, BarcodeType.Text.name)
                .withSubtype(WebsiteBarcode::class.java, BarcodeType.Website.name)
                .withSubtype(WifiBarcode::class.java, BarcodeType.WIFI.name)
                .withSubtype(ContactBarcode::class.java, BarcodeType.Contact.name)
                .withSubtype(EmailAddressBarcode::class.java, BarcodeType.EmailAddress.name)
                .withSubtype(PhoneNumberBarcode::class.java, BarcodeType.PhoneNumber.name)
                .withSubtype(SmsBarcode::class.java, BarcodeType.SMS.name)
                .withSubtype(ClipboardBarcode::class.java, BarcodeType.Clipboard.name)
        )
        .add(KotlinJsonAdapterFactory())
        .build()
}
