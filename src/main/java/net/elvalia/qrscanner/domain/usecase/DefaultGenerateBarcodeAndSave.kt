/*
 * Renders a barcode's content into an image, places it on a white rounded card and writes it as
 * PNG either to the shared pictures area or to the app cache. The use case runs on the injected IO
 * dispatcher. For the gallery on Android 10+ it inserts a MediaStore entry; on older versions it
 * first waits on the permission requester and then writes a plain file. Every outcome is a Result:
 * Saved with a path, Idle when permission is refused, or Error with the save-failed string.
 */
package net.elvalia.qrscanner.domain.usecase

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
import com.google.zxing.EncodeHintType
import util.ChecksumUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.ui.screen.created.CreatedPermissionRequester
import app.actions.isMatrixCode
import app.actions.toScanFormat
import net.elvalia.qrscanner.util.MediaScanner
import net.elvalia.qrscanner.util.PathProvider
import app.actions.ResourceProvider
import qr.code.scanner.barcode.reader.R
import java.io.File
import java.io.FileOutputStream

class DefaultGenerateBarcodeAndSave(
    private val context: Context,
    private val pathProvider: PathProvider,
    private val mediaScanner: MediaScanner,
    private val resourceProvider: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
    permissionInterface: CreatedPermissionRequester,
) : GenerateBarcodeAndSaveUseCase {

    /**
     * Only isActive and attach are used, and only on the pre-Android 10 gallery path.
     */
    private val permissionRequester: GenerateBarcodeAndSaveUseCase.StatusHandler = permissionInterface

    override suspend fun generateAndSave(
        barcode: Barcode,
        format: BarcodeFormat,
        destination: GenerateBarcodeAndSaveUseCase.Destination,
    ): GenerateBarcodeAndSaveUseCase.Result = withContext(ioDispatcher) {
        // Any throwable inside, such as a failed insert, a null stream, a null safe path or an IO
        // error, ends up in the catch and becomes the same Error result.
        try {
            val width: Int
            val height: Int
            // Card sizes: 1024x1024 for matrix formats, 1024x640 otherwise. The encoder is asked
            // for 128px less on each axis, so 896x896 or 896x512.
            if (format.isMatrixCode()) {
                width = 1024
                height = 1024
            } else {
                width = 1024
                height = 640
            }

            // MARGIN 0 asks the encoder for no quiet zone of its own, because the card's 64px
            // white border provides it. A null bitmap becomes Error.
            val bitmap: Bitmap? = ChecksumUtils.encode(
                barcode.content,
                format.toScanFormat(),
                width - 128,
                height - 128,
                mapOf(EncodeHintType.MARGIN to 0),
            )
            if (bitmap == null) {
                return@withContext GenerateBarcodeAndSaveUseCase.Result.Error(
                    resourceProvider.getString(R.string.snackbar_qr_save_failed),
                )
            }

            // Places the code on a white card with a 64px margin and rounded corners.
            val cardWidth = bitmap.width + 128
            // The card is sized from the bitmap actually returned, not the requested size. For
            // example, an 896x512 bitmap gives a 1024x640 card.
            val cardHeight = bitmap.height + 128
            val output = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val canvas = Canvas(output)
            val cornerRadiusPx = 64f

            val path = Path().apply {
                addRoundRect(
                    0f,
                    0f,
                    cardWidth.toFloat(),
                    cardHeight.toFloat(),
                    cornerRadiusPx,
                    cornerRadiusPx,
                    Path.Direction.CCW,
                )
            }

            // The clip comes first, so the white fill and the code are both limited to the rounded
            // rectangle and the corners stay transparent.
            canvas.clipPath(path)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 64f, 64f, paint)
            // The encoded bitmap is drawn into output and is not needed after this.
            bitmap.recycle()

            val compressFormat = Bitmap.CompressFormat.PNG
            val folderName = context.getString(R.string.app_name)
            // The name is a type prefix plus the current millis, for example qr_wifi_<millis>.png.
            val baseName = "${BarcodeTypeKeys.keyFor(barcode.type)}_${System.currentTimeMillis()}"
            // compressFormat is fixed to PNG, so the extension is always png and the MIME type is
            // image/png. The other branches only matter if the format changes.
            val extension = when (compressFormat) {
                Bitmap.CompressFormat.JPEG -> "jpg"
                Bitmap.CompressFormat.PNG -> "png"
                else -> "webp"
            }
            val fileName = "$baseName.$extension"
            val mimeType = "image/$extension"

            when (destination) {
                GenerateBarcodeAndSaveUseCase.Destination.Gallery -> {
                    // Android 10+ writes through MediaStore into Pictures/<app name>, with no
                    // permission round-trip.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val relativePath =
                            Environment.DIRECTORY_PICTURES + File.separator + folderName
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                        }
                        val resolver = context.contentResolver
                        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            ?: throw IllegalStateException("Content resolver is failed to insert")

                        // For PNG the quality argument of 100 has no effect, and use closes the
                        // stream after compressing.
                        resolver.openOutputStream(uri)!!.use { output.compress(compressFormat, 100, it) }

                        // A null safe path throws here and is reported as Error, even though the
                        // image has already been written.
                        return@withContext GenerateBarcodeAndSaveUseCase.Result.Saved(
                            pathProvider.getSafePath(uri)!!,
                        )
                    } else {
                        // If the requester is already active, permission is treated as granted.
                        // Otherwise the coroutine suspends on the deferred until the requester
                        // completes it with the grant result.
                        val hasPermission = if (permissionRequester.isActive()) {
                            true
                        } else {
                            val deferred = CompletableDeferred<Boolean>()
                            permissionRequester.attach(deferred)
                            deferred.await()
                        }

                        if (!hasPermission) {
                            // A refusal returns Idle rather than Error.
                            return@withContext GenerateBarcodeAndSaveUseCase.Result.Idle
                        }

                        // The mkdirs result is ignored. If the folder is missing, the
                        // FileOutputStream constructor throws and the catch turns it into Error.
                        val directory = File(Environment.getExternalStorageDirectory(), folderName)
                        directory.mkdirs()

                        val file = File(directory, fileName)
                        val fos = FileOutputStream(file)
                        fos.use {
                            output.compress(compressFormat, 100, it)
                            mediaScanner.scanFile(file, mimeType)
                        }
                        return@withContext GenerateBarcodeAndSaveUseCase.Result.Saved(file.absolutePath)
                    }
                }

                GenerateBarcodeAndSaveUseCase.Destination.Cache -> {
                    // Writes to cacheDir/QRs, which the share use case reads from. It needs no
                    // permission, so it never returns Idle.
                    val directory = File(context.cacheDir, "QRs")
                    directory.mkdirs()
                    val file = File(directory, fileName)
                    FileOutputStream(file).use { out -> output.compress(compressFormat, 100, out) }
                    output.recycle()
                    return@withContext GenerateBarcodeAndSaveUseCase.Result.Saved(file.absolutePath)
                }
            }
        } catch (throwable: Throwable) {
            return@withContext GenerateBarcodeAndSaveUseCase.Result.Error(
                resourceProvider.getString(R.string.snackbar_qr_save_failed),
            )
        }
    }

    /**
     * Supplies the file-name prefix for each BarcodeType. The when has no else, so it compiles
     * only while it covers every type.
     */
    companion object BarcodeTypeKeys {
        fun keyFor(type: BarcodeType): String = when (type) {
            BarcodeType.SMS -> "qr_sms"
            BarcodeType.Text -> "qr_text"
            BarcodeType.WIFI -> "qr_wifi"
            BarcodeType.Contact -> "qr_contact"
            BarcodeType.Website -> "qr_website"
            BarcodeType.PhoneNumber -> "qr_phone"
            BarcodeType.EmailAddress -> "qr_email"
            BarcodeType.Clipboard -> "qr_clipboard"
        }
    }
}
