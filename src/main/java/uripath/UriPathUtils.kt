package uripath

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import sharedfile.SharedFileUtils

object UriPathUtils {
    /** The path of a file uri; null for any other uri. */
    fun getPrimaryPath(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path else null

    /** A copy of the uri's content in the app's own cache. */
    fun getFallbackPath(context: Context, uri: Uri): String? = SharedFileUtils.getPath(context, uri)
}
