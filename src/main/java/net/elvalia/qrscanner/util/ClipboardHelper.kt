package net.elvalia.qrscanner.util

interface ClipboardHelper {
    /** Puts the text on the clipboard; false when it could not. */
    fun copyToClipboard(text: String, label: String?): Boolean

    suspend fun getTextFromClipboard(): String?
}
