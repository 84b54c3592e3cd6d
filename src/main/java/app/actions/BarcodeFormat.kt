package app.actions

import com.google.zxing.BarcodeFormat as a_2
import net.elvalia.qrscanner.domain.model.BarcodeFormat

/**
 * Every format has its own branch, so this when stays exhaustive; adding a format without a branch
 * fails to compile.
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
 * Not an exact inverse of toAppFormat: UNKNOWN goes out as QR_CODE, so a round trip turns UNKNOWN
 * into QR_CODE.
 */
fun BarcodeFormat.toScanFormat() = when (this) {
    BarcodeFormat.CODE_128 -> a_2.CODE_128
    BarcodeFormat.CODE_93 -> a_2.CODE_93
    BarcodeFormat.CODE_39 -> a_2.CODE_39
    BarcodeFormat.CODABAR -> a_2.CODABAR
    BarcodeFormat.DATA_MATRIX -> a_2.DATA_MATRIX
    BarcodeFormat.EAN_13 -> a_2.EAN_13
    BarcodeFormat.EAN_8 -> a_2.EAN_8
    BarcodeFormat.ITF -> a_2.ITF
    BarcodeFormat.QR_CODE -> a_2.QR_CODE
    BarcodeFormat.UPC_A -> a_2.UPC_A
    BarcodeFormat.UPC_E -> a_2.UPC_E
    BarcodeFormat.AZTEC -> a_2.AZTEC
    BarcodeFormat.PDF_417 -> a_2.PDF_417
    BarcodeFormat.MAXICODE -> a_2.MAXICODE
    BarcodeFormat.RSS_14 -> a_2.RSS_14
    BarcodeFormat.RSS_EXPANDED -> a_2.RSS_EXPANDED
    BarcodeFormat.UPC_EAN_EXTENSION -> a_2.UPC_EAN_EXTENSION
    // Unknown formats fall back to QR code
    BarcodeFormat.UNKNOWN -> a_2.QR_CODE
}

/**
 * A null scan format maps to UNKNOWN; every other value has its own branch, and the when must stay
 * exhaustive.
 */
fun toAppFormat(scanFormat: a_2?) = when (scanFormat) {
    a_2.CODE_128 -> BarcodeFormat.CODE_128
    a_2.CODE_93 -> BarcodeFormat.CODE_93
    a_2.CODE_39 -> BarcodeFormat.CODE_39
    a_2.CODABAR -> BarcodeFormat.CODABAR
    a_2.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
    a_2.EAN_13 -> BarcodeFormat.EAN_13
    a_2.EAN_8 -> BarcodeFormat.EAN_8
    a_2.ITF -> BarcodeFormat.ITF
    a_2.QR_CODE -> BarcodeFormat.QR_CODE
    a_2.UPC_A -> BarcodeFormat.UPC_A
    a_2.UPC_E -> BarcodeFormat.UPC_E
    a_2.AZTEC -> BarcodeFormat.AZTEC
    a_2.PDF_417 -> BarcodeFormat.PDF_417
    a_2.MAXICODE -> BarcodeFormat.MAXICODE
    a_2.RSS_14 -> BarcodeFormat.RSS_14
    a_2.RSS_EXPANDED -> BarcodeFormat.RSS_EXPANDED
    a_2.UPC_EAN_EXTENSION -> BarcodeFormat.UPC_EAN_EXTENSION
    null -> BarcodeFormat.UNKNOWN
}

/**
 * Human-readable labels; UNKNOWN shows a single dash instead of a name.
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
 * True only for QR_CODE, DATA_MATRIX, MAXICODE and AZTEC; PDF_417, though two-dimensional, returns
 * false, as do UNKNOWN and every linear format.
 */
fun BarcodeFormat.isMatrixCode() = when (this) {
    BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE, BarcodeFormat.AZTEC -> true
    else -> false
}
