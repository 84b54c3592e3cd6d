/*
 * Builds ScanResultData for one entry. The barcode's class picks its rows, each a label resource
 * paired with a field. Labels are resolved to strings through the ResourceProvider, and blank
 * values are dropped. Barcodes of any other class are shown as plain content.
 */
package net.elvalia.qrscanner.ui.common.result

import app.actions.EncryptionTypeMapper
import app.actions.ResourceProvider
import barcode.BarcodeEntry
import barcode.ContactBarcode
import barcode.EmailAddressBarcode
import barcode.PhoneNumberBarcode
import barcode.SmsBarcode
import barcode.WifiBarcode
import qr.code.scanner.barcode.reader.R

/**
 * Lays out a stored entry for the scan result screen: key/value rows for the types with fields,
 * the plain content for the others. Rows without a value are left out.
 */
class ResultActionHandler(private val resourceProvider: ResourceProvider) {

    fun generate(entry: BarcodeEntry): ScanResultData {
        val items = when (val barcode = entry.barcode) {
            is WifiBarcode -> listOf(
                R.string.hint_wifi_network_name to barcode.ssid,
                R.string.hint_wifi_password to barcode.password,
                R.string.hint_wifi_encryption to resourceProvider.getString(EncryptionTypeMapper.labelRes(barcode.encryptionType))
            )
            is ContactBarcode -> listOf(
                R.string.hint_contact_name to barcode.name,
                R.string.hint_contact_organization to barcode.organization,
                R.string.hint_contact_phone to barcode.phone,
                R.string.hint_contact_email to barcode.email,
                R.string.hint_contact_address to barcode.address,
                R.string.hint_contact_notes to barcode.note
            )
            is EmailAddressBarcode -> listOf(
                R.string.hint_email_to to barcode.to,
                R.string.hint_email_subject to barcode.subject,
                R.string.hint_email_body to barcode.body
            )
            is SmsBarcode -> listOf(R.string.hint_phone_number to barcode.phoneNumber, R.string.hint_message to barcode.message)
            is PhoneNumberBarcode -> listOf(R.string.hint_phone_number to barcode.phoneNumber)
            else -> return ScanResultData.OnlyText(entry.barcode.content, entry.barcode, entry.format, entry.createdTime)
        }
        // The !! holds because the filter has already dropped null values; an entry with every
        // field blank gives an empty list.
        return ScanResultData.KeyValueItems(
            items.filter { !it.second.isNullOrBlank() }.map { resourceProvider.getString(it.first) to it.second!! },
            entry.barcode, entry.format, entry.createdTime
        )
    }
}
