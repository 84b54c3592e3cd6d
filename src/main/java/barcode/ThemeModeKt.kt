package barcode

import androidx.appcompat.app.AppCompatDelegate

/**
 * The exhaustive when means any new ThemeMode must be mapped before this compiles.
 */
fun ThemeMode.toNightMode(): Int {
    return when (this) {
        ThemeMode.Light -> AppCompatDelegate.MODE_NIGHT_NO
        ThemeMode.Dark -> AppCompatDelegate.MODE_NIGHT_YES
        ThemeMode.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
