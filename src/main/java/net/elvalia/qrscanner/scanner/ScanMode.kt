package net.elvalia.qrscanner.scanner

/** SINGLE stops decoding after the first result, CONTINUOUS keeps decoding, PREVIEW only shows the camera. */
enum class ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW,
}
