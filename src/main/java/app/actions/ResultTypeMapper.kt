package app.actions

import net.elvalia.qrscanner.domain.model.BarcodeType

/**
 * How each content type is named in analytics events.
 */
object ResultTypeMapper {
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
}
