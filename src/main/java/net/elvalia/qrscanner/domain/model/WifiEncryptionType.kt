package net.elvalia.qrscanner.domain.model

/**
 * For NoPass, getValue() gives "nopass", which differs from the enum name.
 */
enum class WifiEncryptionType(private val value: String) {
    NoPass("nopass"),
    WPA("WPA"),
    WEP("WEP");

    fun getValue(): String {
        return value
    }

    companion object
}
