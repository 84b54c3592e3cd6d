/*
 * Renders a barcode into a padded PNG with a white border and writes it either to the app cache or
 * to the public Pictures gallery. It reports the outcome as a success path, a cancellation or an
 * error. generateAndSave runs on the IO dispatcher: it encodes the content 128 pixels smaller than
 * the target canvas and centres it on a white canvas clipped to a rounded rectangle. It then hands
 * off to saveBitmap, which picks the extension and MIME type and branches on the save location. On
 * older Android versions, a gallery save first suspends until storage permission is resolved.
 */
package barcode.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.actions.MediaScanner
import app.actions.PathProvider
import app.actions.ResourceProvider
import app.actions.isMatrixCode
import app.actions.toScanFormat
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import util.ChecksumUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.ui.screen.created.CreatedScreen
import qr.code.scanner.barcode.reader.R
import com.google.zxing.EncodeHintType
import java.io.File
import java.io.FileOutputStream

/**
 * Implementation of [SettingsEventTracker] that generates a barcode bitmap and saves it.
 */
class BarcodeSaver(
    private val context: Context,
    private val pathProvider: PathProvider,
    private val mediaScanner: MediaScanner,
    private val resourceProvider: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
    permissionInterface: CreatedScreen.PermissionHandler
) : SettingsEventTracker {

    /**
     * Used only by the pre-API-29 gallery branch, which asks this requester for storage
     * permission.
     */
    private val permissionInterface: SettingsEventTracker.PermissionRequester = permissionInterface

    /**
     * Returns Success with the saved path, Cancelled when permission is denied, or Error when
     * encoding yields null or any step throws.
     */
    override suspend fun generateAndSave(
        barcode: Barcode,
        format: BarcodeFormat,
        saveLocation: SettingsEventTracker.SaveLocation
    ): SettingsEventTracker.GenerateResult = withContext(ioDispatcher) {
        runCatching {
            // Matrix codes get a square 1024x1024 canvas and linear codes a 1024x640 one, so a
            // linear code is encoded at 896x512.
            val size = if (format.isMatrixCode()) 1024 to 1024 else 1024 to 640
            // The zero margin hint leaves the 64-pixel border added below as the only quiet zone.
            // A null bitmap returns Error straight out of withContext, skipping getOrElse.
            val bitmap = ChecksumUtils.encodeBarcode(
                contents = barcode.content,
                format = format.toScanFormat(),
                width = size.first - 128,
                height = size.second - 128,
                hints = mapOf(EncodeHintType.MARGIN to 0)
            ) ?: return@withContext SettingsEventTracker.GenerateResult.Error(resourceProvider.getString(R.string.snackbar_qr_save_failed))
            // Adds 128 to whatever size the encoder returned, restoring a 64-pixel border on every
            // side.
            val finalBitmap = Bitmap.createBitmap(bitmap.width + 128, bitmap.height + 128, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            Canvas(finalBitmap).apply {
                // The whole bitmap is filled white before clipping, so the corners outside the
                // rounded rectangle end up white rather than transparent.
                drawColor(Color.WHITE)
                val path = Path().apply {
                    addRoundRect(
                        0f, 0f,
                        finalBitmap.width.toFloat(),
                        finalBitmap.height.toFloat(),
                        64f, 64f,
                        Path.Direction.CCW
                    )
                }
                clipPath(path)
                // An offset of 64 on each axis centres the code, because the canvas is exactly 128
                // pixels larger in each dimension.
                drawBitmap(bitmap, 64f, 64f, paint)
                // The encoded bitmap has been copied onto finalBitmap, so it is recycled here and
                // must not be used afterwards.
                bitmap.recycle()
            }
            // Produces a name such as qr_wifi_ followed by the current milliseconds; saveBitmap
            // appends the extension.
            saveBitmap(
                format = Bitmap.CompressFormat.PNG,
                fileName = "${typeToKey(barcode.type)}_${System.currentTimeMillis()}",
                saveLocation = saveLocation,
                bitmap = finalBitmap,
                folderName = context.getString(R.string.app_name),
                quality = 100
            )
        }.getOrElse {
            // Also catches exceptions thrown inside saveBitmap, such as a failed MediaStore insert
            // or a null prepared path.
            SettingsEventTracker.GenerateResult.Error(resourceProvider.getString(R.string.snackbar_qr_save_failed))
        }
    }

    private suspend fun saveBitmap(
        format: Bitmap.CompressFormat,
        fileName: String,
        saveLocation: SettingsEventTracker.SaveLocation,
        bitmap: Bitmap,
        folderName: String,
        quality: Int
    ): SettingsEventTracker.GenerateResult = coroutineScope {
        // Any compression format other than JPEG or PNG, including the WEBP variants, is given the
        // webp extension.
        val extension = when (format) {
            Bitmap.CompressFormat.JPEG -> "jpg"
            Bitmap.CompressFormat.PNG -> "png"
            else -> "webp"
        }

        val decoratedFileName = "$fileName.$extension"
        val mimeFormat = "image/$extension"

        when (saveLocation) {
            SettingsEventTracker.SaveLocation.Cache -> {
                // Cache files go in a QRs subfolder. mkdirs does nothing when the folder already
                // exists, and BarcodeShareUseCase later exposes these paths through a
                // FileProvider.
                val directory = File(context.cacheDir, "QRs").also {
                    it.mkdirs()
                }
                val file = File(directory, decoratedFileName)

                FileOutputStream(file).use { outputStream ->
                    bitmap.compress(format, quality, outputStream)
                }

                // Only this branch recycles finalBitmap; the gallery branches leave it alone.
                bitmap.recycle()

                SettingsEventTracker.GenerateResult.Success(file.absolutePath)
            }
            SettingsEventTracker.SaveLocation.Gallery -> {
                // From API 29 the image is inserted through MediaStore with a relative path, so no
                // storage permission is requested.
                if (Build.VERSION.SDK_INT >= 29) {
                    // For example, this gives Pictures followed by the app name as the subfolder.
                    val relativePath =
                        "${Environment.DIRECTORY_PICTURES}${File.separator}$folderName"
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, decoratedFileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeFormat)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                    }

                    val resolver = context.contentResolver
                    // A null insert result makes error() throw IllegalStateException, which the
                    // caller's runCatching turns into Error.
                    val uri = resolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    ) ?: error("Content resolver is failed to insert")

                    resolver.openOutputStream(uri)?.use { outputStream ->
                        bitmap.compress(format, quality, outputStream)
                    }

                    val preparedPath = pathProvider.getPath(uri)

                    // If pathProvider returns null, the !! throws, and that exception also becomes
                    // Error in the caller.
                    SettingsEventTracker.GenerateResult.Success(preparedPath!!)
                } else {
                    // The request runs only when permission is not already granted. The requester
                    // must complete the deferred, because the coroutine stays suspended at await
                    // until it does.
                    val isPermissionGranted = permissionInterface.isGranted() ||
                        CompletableDeferred<Boolean>().let { deferred ->
                            permissionInterface.request(deferred)
                            deferred.await()
                        }

                    if (!isPermissionGranted) {
                        // When permission is denied, nothing is written.
                        SettingsEventTracker.GenerateResult.Cancelled
                    } else {
                        // Files are written to an app-named folder at the external storage root.
                        val directory = File(Environment.getExternalStorageDirectory(), folderName).also {
                            it.mkdirs()
                        }
                        val file = File(directory, decoratedFileName)

                        FileOutputStream(file).use { outputStream ->
                            bitmap.compress(format, quality, outputStream)
                            // Passes the written file and its MIME type to mediaScanner.
                            mediaScanner.scanFile(file, mimeFormat)
                        }

                        SettingsEventTracker.GenerateResult.Success(file.absolutePath)
                    }
                }
            }
        }
    }

    companion object TypeKeys {
        /**
         * The when has no else branch, so adding a new BarcodeType value stops compilation until a
         * prefix is mapped here.
         */
        fun typeToKey(type: BarcodeType): String {
            return when (type) {
                BarcodeType.Text -> "qr_text"
                BarcodeType.Contact -> "qr_contact"
                BarcodeType.EmailAddress -> "qr_email"
                BarcodeType.PhoneNumber -> "qr_phone"
                BarcodeType.WIFI -> "qr_wifi"
                BarcodeType.Website -> "qr_website"
                BarcodeType.SMS -> "qr_sms"
                BarcodeType.Clipboard -> "qr_clipboard"
            }
        }
    }
}
