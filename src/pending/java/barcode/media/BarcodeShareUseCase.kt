package barcode.media

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import net.elvalia.qrscanner.util.IntentLauncher
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.Barcode
import java.io.File

/**
 * Use case that shares a generated barcode.
 * It orchestrates saving the barcode to the cache and then launches a share intent
 * using a FileProvider URI.
 */
class BarcodeShareUseCase(
    private val context: Context,
    private val generateBarcodeAndSaveUseCase: SettingsEventTracker
) : ShareUseCase {

    override suspend fun share(barcode: Barcode, format: BarcodeFormat): Boolean {
        // The barcode is always saved to cache so the file can be exposed through the FileProvider
        // URI below.
        val result = generateBarcodeAndSaveUseCase.generateAndSave(barcode, format, SettingsEventTracker.SaveLocation.Cache)

        val path = (result as? SettingsEventTracker.GenerateResult.Success)?.path
        // Any result other than Success, including Cancelled, returns false without launching
        // anything.
        if (path != null) {
            val contentUri = FileProvider.getUriForFile(
                /* context = */ context,
                /* authority = */ "${context.applicationContext.packageName}.fileprovider",
                /* file = */ File(path)
            )
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The type is fixed to PNG, matching the only format generateAndSave writes.
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }
            IntentLauncher.launch(context = context, intent = shareIntent)

            return true
        }
        return false
    }
}
