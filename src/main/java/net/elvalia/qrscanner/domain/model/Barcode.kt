package net.elvalia.qrscanner.domain.model

/**
 * The content of one code. Each subclass holds the fields of one [BarcodeType] and encodes them
 * into the text that the code carries.
 */
abstract class Barcode(val format: BarcodeType) {

    val type: BarcodeType
        get() = format

    /**
     * The text that the code carries.
     */
    val content: String
        get() = encode()

    abstract fun encode(): String
}
