/*
 * Copies plain text to the system clipboard and reads the first clip item back as text, both
 * through one clipboard service looked up at construction. Writes report success as a Boolean,
 * while reads hop to the main looper and suspend until that posted task resumes them.
 */
package net.elvalia.qrscanner.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import qr.code.scanner.barcode.reader.R

@Singleton
class DefaultClipboardHelper @Inject constructor(
    private val context: Context
) : ClipboardHelper {

    /**
     * Null when the lookup yields no ClipboardManager; copying then returns false and reading
     * returns null.
     */
    private val clipboardManager: ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    override fun copyToClipboard(
        text: String,
        label: String?
    ): Boolean {
        return clipboardManager?.let {
            // A null label falls back to the app name string resource.
            val labelText = label ?: context.resources.getString(R.string.app_name)
            val clip = ClipData.newPlainText(labelText, text)
            try {
                clipboardManager.setPrimaryClip(clip)
                true
            } catch (ex: Exception) {
                // Any exception from setPrimaryClip becomes false instead of reaching the caller.
                false
            }
        } ?: false
    }

    /** Reads the clipboard on the main thread, waiting at most one second. **/
    override suspend fun getTextFromClipboard(): String? {
        // The result is null on timeout, on an exception caught by runCatching, with no service,
        // or when the clip is missing or has no items.
        return withTimeoutOrNull(1000) {
            runCatching {
                suspendCancellableCoroutine<String?> {
                    Handler(Looper.getMainLooper()).post {
                        val clipboardData = clipboardManager?.primaryClip?.takeIf { clip ->
                            clip.itemCount > 0
                        }?.getItemAt(0)?.text
                        it.resume(clipboardData?.toString())
                    }
                }
            }.getOrNull()
        }
    }
}
