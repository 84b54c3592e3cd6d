/*
 * Shares a generated barcode: it saves it to the cache through the save use case, turns the file
 * into a FileProvider content URI and launches a send chooser. Returns true once the chooser is
 * launched, and false when no saved path comes back.
 */
package net.elvalia.qrscanner.domain.usecase

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import net.elvalia.qrscanner.domain.model.Barcode
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.util.IntentLauncher
import java.io.File

class DefaultGenerateQRAndShareUseCase(
    private val context: Context,
    private val generateBarcodeAndSaveUseCase: GenerateBarcodeAndSaveUseCase,
) : GenerateQRAndShareUseCase {

    override suspend fun generateAndShare(barcode: Barcode, format: BarcodeFormat): Boolean {
        // Only a Saved result carries a path. Error gives null, and so does Idle, so the method
        // returns false.
        val path = (
            generateBarcodeAndSaveUseCase.generateAndSave(
                barcode,
                format,
                GenerateBarcodeAndSaveUseCase.Destination.Cache,
            ) as? GenerateBarcodeAndSaveUseCase.Result.Saved
            )
            ?.path
        if (path == null) return false
        // The authority is the package name plus .fileprovider.
        val authority = context.applicationContext.packageName + ".fileprovider"
        val uri = FileProvider.getUriForFile(context, authority, File(path))
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The image/png type matches the fixed PNG output of the save use case.
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        IntentLauncher.launch(context, Intent.createChooser(intent, null))
        return true
    }
}
