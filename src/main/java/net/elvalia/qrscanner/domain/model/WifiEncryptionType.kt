package net.elvalia.qrscanner.domain.model

/**
 * For NoPass, value is "nopass", which differs from the enum name.
 */
enum class WifiEncryptionType(val value: String) {
    NoPass("nopass"),
    WPA("WPA"),
    WEP("WEP");

    companion object
}
