/*
 * Turns a ZXing parsed scan result into one of the app's barcode models, stores it through the
 * repository and returns the entry the repository creates. The runtime type of the parsed result
 * picks the model, and any type not listed becomes a text barcode built from the display result.
 * Required values fall back to empty strings when missing, while optional ones such as address,
 * phone, email, body and SMS number stay null. For multi-valued fields, only the first element is
 * kept.
 */
package net.elvalia.qrscanner.domain.usecase

import net.elvalia.qrscanner.domain.repository.BarcodeRepository
import barcode.BarcodeEntry
import barcode.ContactBarcode
import barcode.EmailAddressBarcode
import barcode.PhoneNumberBarcode
import barcode.SmsBarcode
import barcode.TextBarcode
import barcode.WebsiteBarcode
import barcode.WifiBarcode
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.WifiEncryptionType

@Singleton
class DefaultInsertParsedBarcodeResult @Inject constructor(
    private val barcodeRepository: BarcodeRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : ParseBarcodeUseCase {

    /**
     * Mapping and insertion both run on the injected dispatcher, and the caller suspends until the
     * repository returns the stored entry.
     */
    override suspend operator fun invoke(params: ParseBarcodeUseCase.Params): BarcodeEntry = withContext(defaultDispatcher) {
        // Each branch matches a distinct ZXing result subclass, so the branch order does not
        // change the outcome. Only the final else catches every remaining type.
        val barcode: Barcode = when (params.parsedResult) {
            is AddressBookParsedResult -> {
                // A missing or empty names array gives an empty name rather than null.
                val name = params.parsedResult.names?.firstOrNull() ?: ""
                val organization = params.parsedResult.org ?: ""
                // Line breaks inside the first address are flattened to a single line, so "1 Main
                // St\nTown" becomes "1 Main St, Town".
                val address: String? = params.parsedResult.addresses?.firstOrNull()?.replace("\n", ", ")
                val number: String? = params.parsedResult.phoneNumbers?.firstOrNull()
                val email: String? = params.parsedResult.emails?.firstOrNull()

                ContactBarcode(
                    address = address,
                    organization = organization,
                    phone = number,
                    email = email,
                    name = name
                )
            }
            is EmailAddressParsedResult -> {
                val subject = params.parsedResult.subject ?: ""
                // Only the first recipient is kept, and no recipients yields an empty string.
                val recipient = params.parsedResult.tos?.firstOrNull() ?: ""
                val body: String? = params.parsedResult.body

                EmailAddressBarcode(
                    to = recipient,
                    subject = subject,
                    body = body
                )
            }
            is SMSParsedResult -> {
                // The message falls back to an empty string, but a missing number stays null.
                SmsBarcode(
                    message = params.parsedResult.body ?: "",
                    phoneNumber = params.parsedResult.numbers?.firstOrNull()
                )
            }
            is TelParsedResult -> {
                PhoneNumberBarcode(
                    phoneNumber = params.parsedResult.number ?: ""
                )
            }
            is URIParsedResult -> {
                WebsiteBarcode(
                    url = params.parsedResult.uri ?: ""
                )
            }
            is WifiParsedResult -> {
                // The equals call compares case-insensitively, and a null token never matches a
                // non-null value. So a null or unrecognised token falls through to NoPass.
                val networkEncryptionType: String? = params.parsedResult.networkEncryption
                WifiBarcode(
                    ssid = params.parsedResult.ssid ?: "",
                    password = params.parsedResult.password ?: "",
                    // The network's encryption token matched against each type's own value.
                    encryptionType = WifiEncryptionType.values().firstOrNull { it.value.equals(networkEncryptionType, ignoreCase = true) }
                        ?: WifiEncryptionType.NoPass,
                    hidden = params.parsedResult.isHidden
                )
            }
            else -> {
                // Any other result type, such as plain text, is stored as text using its
                // human-readable display form.
                TextBarcode(
                    text = params.parsedResult.displayResult ?: ""
                )
            }
        }

        // Every call passes a null entryId and forwards the source and format unchanged from the
        // params.
        return@withContext barcodeRepository.insertBarcode(
            entryId = null,
            barcode = barcode,
            source = params.source,
            format = params.format
        )
    }
}
