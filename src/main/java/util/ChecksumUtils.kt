package util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer

object ChecksumUtils {

    /**
     * True when the last digit is the GTIN check digit of the digits before it (EAN-8, EAN-13,
     * UPC-A).
     */
    fun isChecksumValid(content: String): Boolean =
        content.length > 1 && calculateCheckDigit(content.dropLast(1)) == content.last().digitToInt()

    /**
     * The GTIN (mod 10) check digit of the given digits: from the right they weigh 3, 1, 3, ...
     */
    fun calculateCheckDigit(content: String): Int {
        val sum = content.reversed().withIndex().sumOf { (index, c) -> c.digitToInt() * if (index % 2 == 0) 3 else 1 }
        return (10 - sum % 10) % 10
    }

    /**
     * The characters of content that allowed lacks, each once and in order of appearance, or null
     * when there are none.
     */
    fun findInvalidChars(content: String, allowed: String): String? {
        val invalid = StringBuilder()
        var index = 0
        while (index < content.length) {
            val codePoint = content.codePointAt(index)
            index += Character.charCount(codePoint)
            val char = String(Character.toChars(codePoint))
            if (!allowed.contains(char) && !invalid.contains(char)) invalid.append(char)
        }
        return if (invalid.isEmpty()) null else invalid.toString()
    }

    /**
     * Draws the code black on white, or gives null when the content can't be encoded in that
     * format.
     */
    fun encode(content: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, Any>): Bitmap? {
        val matrix = try {
            MultiFormatWriter().encode(content, format, width, height, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Reads a code of any format from the bitmap, or gives null when it holds none.
     */
    fun decodeBitmap(bitmap: Bitmap): Result? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            null
        }
    }
}
