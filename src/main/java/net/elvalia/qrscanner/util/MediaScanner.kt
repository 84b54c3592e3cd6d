/*
 * Asks the system media scanner to index one file and suspends the caller until the scan reports
 * completion. Each call builds its own connection: connecting triggers the scan request, the
 * completion callback disconnects and resumes, and cancelling the caller disconnects early.
 */
package net.elvalia.qrscanner.util

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class MediaScanner @Inject constructor(
    private val context: Context
) {
    suspend fun scanFile(file: File, mimeType: String) = suspendCancellableCoroutine<Unit> {
        // Set before connect() so the client callbacks below can reach the same connection; one
        // for each call, so overlapping scans keep their own.
        lateinit var connection: MediaScannerConnection

        val client = object : MediaScannerConnection.MediaScannerConnectionClient {
            override fun onMediaScannerConnected() {
                // The scan is only requested while connected; otherwise no completion callback
                // follows and the coroutine stays suspended until cancelled.
                if (connection.isConnected) {
                    connection.scanFile(file.absolutePath, mimeType)
                }
            }

            override fun onScanCompleted(path: String?, uri: Uri?) {
                connection.disconnect()
                // Resuming only here means the caller waits for the full scan, not just the
                // connection.
                it.resume(Unit)
            }
        }

        connection = MediaScannerConnection(context, client)

        connection.connect()

        it.invokeOnCancellation {
            connection.disconnect()
        }
    }
}
