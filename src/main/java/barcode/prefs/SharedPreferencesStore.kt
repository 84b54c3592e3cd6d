/*
 * Opens the app's private settings file once, at construction, and exposes it as prefs.
 */
package barcode.prefs

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("qr_scanner_settings", Context.MODE_PRIVATE)
}
