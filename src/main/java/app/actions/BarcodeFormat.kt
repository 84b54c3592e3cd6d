/*
 * Translates the app's barcode format enum to and from the scanning library's format enum. It also
 * maps each format to a lowercase key string and a display label, and tests whether a format is a
 * two-dimensional matrix code. Every `when` covers all entries without an `else`, so adding an
 * enum entry will not compile until each function gets a branch. UNKNOWN is the one lossy case:
 * `toScanFormat` sends it to QR_CODE, and `toAppFormat` only returns UNKNOWN for null.
 */
package app.actions

import com.google.zxing.BarcodeFormat as ZxingBarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeFormat

/**
 * Key strings are spelled inconsistently, e.g. "ean13" and "pdf417" against "upc_a" and
 * "maxi_code", so keys cannot be derived from enum names. Changing a string changes the key every
 * caller gets for that format.
 */
fun BarcodeFormat.toKeyName() = when (this) {
    BarcodeFormat.CODE_128 -> "code128"
    BarcodeFormat.CODE_93 -> "code93"
    BarcodeFormat.CODE_39 -> "code39"
    BarcodeFormat.CODABAR -> "codabar"
    BarcodeFormat.DATA_MATRIX -> "datamatrix"
    BarcodeFormat.EAN_13 -> "ean13"
    BarcodeFormat.EAN_8 -> "ean8"
    BarcodeFormat.ITF -> "itf"
    BarcodeFormat.QR_CODE -> "qrcode"
    BarcodeFormat.UPC_A -> "upc_a"
    BarcodeFormat.UPC_E -> "upc_e"
    BarcodeFormat.AZTEC -> "aztec"
    BarcodeFormat.PDF_417 -> "pdf417"
    BarcodeFormat.MAXICODE -> "maxi_code"
    BarcodeFormat.RSS_14 -> "rss14"
    BarcodeFormat.RSS_EXPANDED -> "rss_expanded"
    BarcodeFormat.UPC_EAN_EXTENSION -> "upc_ean"
    BarcodeFormat.UNKNOWN -> "unknown"
}

/**
 * A round trip is lossless for the 17 concrete formats.
 * `toAppFormat(BarcodeFormat.UNKNOWN.toScanFormat())` yields QR_CODE, not UNKNOWN.
 */
fun BarcodeFormat.toScanFormat() = when (this) {
    BarcodeFormat.CODE_128 -> ZxingBarcodeFormat.CODE_128
    BarcodeFormat.CODE_93 -> ZxingBarcodeFormat.CODE_93
    BarcodeFormat.CODE_39 -> ZxingBarcodeFormat.CODE_39
    BarcodeFormat.CODABAR -> ZxingBarcodeFormat.CODABAR
    BarcodeFormat.DATA_MATRIX -> ZxingBarcodeFormat.DATA_MATRIX
    BarcodeFormat.EAN_13 -> ZxingBarcodeFormat.EAN_13
    BarcodeFormat.EAN_8 -> ZxingBarcodeFormat.EAN_8
    BarcodeFormat.ITF -> ZxingBarcodeFormat.ITF
    BarcodeFormat.QR_CODE -> ZxingBarcodeFormat.QR_CODE
    BarcodeFormat.UPC_A -> ZxingBarcodeFormat.UPC_A
    BarcodeFormat.UPC_E -> ZxingBarcodeFormat.UPC_E
    BarcodeFormat.AZTEC -> ZxingBarcodeFormat.AZTEC
    BarcodeFormat.PDF_417 -> ZxingBarcodeFormat.PDF_417
    BarcodeFormat.MAXICODE -> ZxingBarcodeFormat.MAXICODE
    BarcodeFormat.RSS_14 -> ZxingBarcodeFormat.RSS_14
    BarcodeFormat.RSS_EXPANDED -> ZxingBarcodeFormat.RSS_EXPANDED
    BarcodeFormat.UPC_EAN_EXTENSION -> ZxingBarcodeFormat.UPC_EAN_EXTENSION
    // Unknown formats fall back to QR code
    BarcodeFormat.UNKNOWN -> ZxingBarcodeFormat.QR_CODE
}

/**
 * Takes a nullable value so a missing scan format becomes UNKNOWN instead of failing. The `when`
 * has no `else`, so each non-null library format needs its own branch.
 */
fun toAppFormat(scanFormat: ZxingBarcodeFormat?) = when (scanFormat) {
    ZxingBarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
    ZxingBarcodeFormat.CODE_93 -> BarcodeFormat.CODE_93
    ZxingBarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
    ZxingBarcodeFormat.CODABAR -> BarcodeFormat.CODABAR
    ZxingBarcodeFormat.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
    ZxingBarcodeFormat.EAN_13 -> BarcodeFormat.EAN_13
    ZxingBarcodeFormat.EAN_8 -> BarcodeFormat.EAN_8
    ZxingBarcodeFormat.ITF -> BarcodeFormat.ITF
    ZxingBarcodeFormat.QR_CODE -> BarcodeFormat.QR_CODE
    ZxingBarcodeFormat.UPC_A -> BarcodeFormat.UPC_A
    ZxingBarcodeFormat.UPC_E -> BarcodeFormat.UPC_E
    ZxingBarcodeFormat.AZTEC -> BarcodeFormat.AZTEC
    ZxingBarcodeFormat.PDF_417 -> BarcodeFormat.PDF_417
    ZxingBarcodeFormat.MAXICODE -> BarcodeFormat.MAXICODE
    ZxingBarcodeFormat.RSS_14 -> BarcodeFormat.RSS_14
    ZxingBarcodeFormat.RSS_EXPANDED -> BarcodeFormat.RSS_EXPANDED
    ZxingBarcodeFormat.UPC_EAN_EXTENSION -> BarcodeFormat.UPC_EAN_EXTENSION
    null -> BarcodeFormat.UNKNOWN
}

/**
 * UNKNOWN shows as "-". The other labels use spaces where the key names from `toKeyName` use
 * underscores or nothing.
 */
fun BarcodeFormat.displayName() = when (this) {
    BarcodeFormat.CODE_128 -> "CODE 128"
    BarcodeFormat.CODE_93 -> "CODE 93"
    BarcodeFormat.CODE_39 -> "CODE 39"
    BarcodeFormat.CODABAR -> "Codabar"
    BarcodeFormat.DATA_MATRIX -> "Data Matrix"
    BarcodeFormat.EAN_13 -> "EAN 13"
    BarcodeFormat.EAN_8 -> "EAN 8"
    BarcodeFormat.ITF -> "ITF"
    BarcodeFormat.QR_CODE -> "QR Code"
    BarcodeFormat.UPC_A -> "UPC A"
    BarcodeFormat.UPC_E -> "UPC E"
    BarcodeFormat.AZTEC -> "Aztec"
    BarcodeFormat.PDF_417 -> "PDF 417"
    BarcodeFormat.MAXICODE -> "MaxiCode"
    BarcodeFormat.RSS_14 -> "RSS 14"
    BarcodeFormat.RSS_EXPANDED -> "RSS Expanded"
    BarcodeFormat.UPC_EAN_EXTENSION -> "UPC EAN"
    BarcodeFormat.UNKNOWN -> "-"
}

/**
 * True for exactly four formats. PDF 417, all linear formats and UNKNOWN return false.
 */
fun BarcodeFormat.isMatrixCode() = when (this) {
    BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE, BarcodeFormat.AZTEC -> true
    else -> false
}
