package barcode.data

import android.content.Context
import barcode.ThemeMode
import barcode.prefs.SharedPreferencesStore
import barcode.repository.UserPreferencesRepository

class PreferencesSettings(context: Context) : UserPreferencesRepository {

    private val prefs = SharedPreferencesStore(context)

    override fun setOnboardingDone() {
        // apply writes in the background, but later reads through these prefs see the new value at
        // once.
        with(prefs.prefs.edit()) {
            putBoolean("onboarding", true)
            apply()
        }
    }

    override fun isOnboardingDone() = prefs.prefs.getBoolean("onboarding", false)

    override fun getAppTheme(): ThemeMode {
        val theme = prefs.prefs.getString("app_theme", null)
        // The default is written on first read, so later reads find a stored value.
        if (theme == null) {
            setAppTheme(ThemeMode.System)
            return ThemeMode.System
        }

        // Unknown stored values fall back to the system theme
        return runCatching {
            ThemeMode.valueOf(theme)
        }.getOrDefault(ThemeMode.System)
    }

    override fun setAppTheme(theme: ThemeMode) {
        with(prefs.prefs.edit()) {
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
