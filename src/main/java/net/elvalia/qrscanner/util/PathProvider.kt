/*
 * Resolves a content Uri to a file path on the injected io dispatcher, mostly turning failures
 * into null instead of exceptions. getSafePath tries a primary lookup and then a fallback one,
 * while getSafePathForSharedFile relies on a single shared-file lookup.
 */
package net.elvalia.qrscanner.util

import android.content.Context
import android.net.Uri
import android.widget.Toast
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import sharedfile.SharedFileUtils
import uripath.UriPathUtils

@Singleton
class PathProvider @Inject constructor(
    private val context: Context,
    val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getSafePath(uri: Uri): String? = withContext(ioDispatcher) {
        val path = try {
            UriPathUtils.getPrimaryPath(context, uri)
        } catch (e: SecurityException) {
            // A SecurityException from the primary lookup ends with null, without trying the
            // fallback.
            return@withContext null
        } catch (e: Exception) {
            // This fallback call has no catch of its own, so its exceptions reach the caller.
            return@withContext UriPathUtils.getFallbackPath(context, uri)
        }
        if (path != null) return@withContext path

        return@withContext try {
            UriPathUtils.getFallbackPath(context, uri)
        } catch (e: SecurityException) {
            // A toast needs the main looper, which this io thread does not have.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    "Error while fetching path.",
                    Toast.LENGTH_LONG
                ).show()
            }
            // The toast only informs the user; the returned value is still null.
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getSafePathForSharedFile(uri: Uri): String? = withContext(ioDispatcher) {
        return@withContext try{
            SharedFileUtils.getPath(context, uri)
        }
        catch (e: TimeoutCancellationException){
            null
        }
        catch (e: CancellationException){
            throw e
        }
        catch (e: Exception){
            null
        }
    }
}
