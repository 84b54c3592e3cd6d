/*
 * Keeps user preferences (onboarding done, app theme, permission panel shown) as keys in the
 * SharedPreferences reached through SharedPreferencesStore. Setters write one key through an
 * editor with apply(), which saves asynchronously, and getters fall back to a default when a key
 * is absent.
 */
package barcode.data

import android.content.Context
import net.elvalia.qrscanner.domain.model.AppTheme
import barcode.prefs.SharedPreferencesStore
import barcode.repository.UserPreferencesRepository

class PreferencesSettings(context: Context) : UserPreferencesRepository {

    private val prefs = SharedPreferencesStore(context)

    override fun setOnboardingDone() {
        with(prefs.prefs.edit()) {
            putBoolean("onboarding", true)
            apply()
        }
    }

    override fun isOnboardingDone() = prefs.prefs.getBoolean("onboarding", false)

    /**
     * A missing theme is stored as System on first read, while an unrecognised stored name returns
     * System without rewriting the key.
     */
    override fun getAppTheme(): AppTheme {
        val theme = prefs.prefs.getString("app_theme", null)
        if (theme == null) {
            setAppTheme(AppTheme.System)
            return AppTheme.System
        }

        // Unknown stored values fall back to the system theme
        return runCatching {
            AppTheme.valueOf(theme)
        }.getOrDefault(AppTheme.System)
    }

    override fun setAppTheme(theme: AppTheme) {
        with(prefs.prefs.edit()) {
            // Stores the enum name, which getAppTheme parses back with valueOf.
            putString("app_theme", theme.name)
            apply()
        }
    }

    override fun setPermissionPanelShown() {
        with(prefs.prefs.edit()) {
            putBoolean("permission_panel", true)
            apply()
        }
    }

    override fun isPermissionPanelShown(): Boolean {
        return prefs.prefs.getBoolean("permission_panel", false)
    }
}
