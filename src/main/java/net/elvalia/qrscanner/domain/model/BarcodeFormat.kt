package net.elvalia.qrscanner.domain.model

/**
 * The symbologies a code can be read or written in.
 */
enum class BarcodeFormat {
    CODE_128,
    CODE_93,
    CODE_39,
    CODABAR,
    DATA_MATRIX,
    EAN_13,
    EAN_8,
    ITF,
    QR_CODE,
    UPC_A,
    UPC_E,
    AZTEC,
    PDF_417,
    MAXICODE,
    RSS_14,
    RSS_EXPANDED,
    UPC_EAN_EXTENSION,
    UNKNOWN
}
