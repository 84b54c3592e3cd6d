/*
 * Gives each barcode content type its analytics name and its label, icon and color resources, and
 * each Wi-Fi encryption its label. Every when lists all cases with no else branch, so a new type
 * or encryption will not compile until it is mapped here.
 */
package app.actions

import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.domain.model.WifiEncryptionType
import qr.code.scanner.barcode.reader.R

/**
 * How each content type is named in analytics events and shown in lists.
 */
object ResultTypeMapper {
    /**
     * These names are fixed strings, separate from the labels, so renaming one changes the value
     * sent with analytics events. Website is sent as "url" and PhoneNumber as "phone".
     */
    fun map(type: BarcodeType): String = when (type) {
        BarcodeType.SMS -> "sms"
        BarcodeType.Text -> "text"
        BarcodeType.WIFI -> "wifi"
        BarcodeType.Contact -> "contact"
        BarcodeType.Website -> "url"
        BarcodeType.PhoneNumber -> "phone"
        BarcodeType.EmailAddress -> "email"
        BarcodeType.Clipboard -> "clipboard"
    }

    fun labelRes(type: BarcodeType): Int = when (type) {
        BarcodeType.SMS -> R.string.type_sms
        BarcodeType.Text -> R.string.type_text
        BarcodeType.WIFI -> R.string.type_wifi
        BarcodeType.Contact -> R.string.type_contact
        BarcodeType.Website -> R.string.type_website
        BarcodeType.PhoneNumber -> R.string.type_phone_number
        BarcodeType.EmailAddress -> R.string.type_email
        BarcodeType.Clipboard -> R.string.type_clipboard
    }

    /**
     * The type is not used, so every type gets the same drawable and differs only by label and
     * color.
     */
    fun iconRes(type: BarcodeType): Int = R.drawable.ic_result_type

    fun colorRes(type: BarcodeType): Int = when (type) {
        BarcodeType.SMS -> R.color.type_sms
        BarcodeType.Text -> R.color.type_text
        BarcodeType.WIFI -> R.color.type_wifi
        BarcodeType.Contact -> R.color.type_contact
        BarcodeType.Website -> R.color.type_website
        BarcodeType.PhoneNumber -> R.color.type_phone_number
        BarcodeType.EmailAddress -> R.color.type_email
        BarcodeType.Clipboard -> R.color.type_clipboard
    }
}

/** How each Wi-Fi encryption is shown. */
object EncryptionTypeMapper {
    /**
     * A network with no password maps to its own "none" label.
     */
    fun labelRes(type: WifiEncryptionType): Int = when (type) {
        WifiEncryptionType.NoPass -> R.string.wifi_encryption_none
        WifiEncryptionType.WPA -> R.string.wifi_encryption_wpa
        WifiEncryptionType.WEP -> R.string.wifi_encryption_wep
    }
}
