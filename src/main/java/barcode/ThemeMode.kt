package barcode

import androidx.appcompat.app.AppCompatDelegate
import net.elvalia.qrscanner.domain.model.AppTheme

/**
 * The exhaustive when means any new AppTheme must be mapped before this compiles.
 */
fun AppTheme.toNightMode(): Int {
    return when (this) {
        AppTheme.Light -> AppCompatDelegate.MODE_NIGHT_NO
        AppTheme.Dark -> AppCompatDelegate.MODE_NIGHT_YES
        AppTheme.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
