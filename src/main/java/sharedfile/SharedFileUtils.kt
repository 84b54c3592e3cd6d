package sharedfile

import android.content.Context
import android.net.Uri
import java.io.File

object SharedFileUtils {
    /**
     * Copies the content behind the uri into the app's own cache and gives that file's path, or
     * null when the uri can't be opened.
     */
    fun getPath(context: Context, uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "shared_${System.currentTimeMillis()}")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file.absolutePath
    }
}
