/*
 * Handles the drawer's theme items: the tapped item becomes an AppTheme, which is saved to the
 * user preferences, marked in the menu and applied as the night mode.
 */
package navigation

import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import barcode.toNightMode
import com.google.android.material.navigation.NavigationView
import net.elvalia.qrscanner.domain.model.AppTheme
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import qr.code.scanner.barcode.reader.R

/** A theme chosen in the drawer is stored and applied at once. */
class NavigationItemSelectedListener(private val activity: MainActivity) : NavigationView.OnNavigationItemSelectedListener {
    /**
     * Returning false for any other id leaves it unhandled, so the drawer does not mark it
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val theme = when (item.itemId) {
            R.id.nav_theme_light -> AppTheme.Light
            R.id.nav_theme_dark -> AppTheme.Dark
            R.id.nav_theme_system -> AppTheme.System
            else -> return false
        }
        activity.userPreferencesRepository.setAppTheme(theme)
        activity.updateThemeMenu(theme)
        // AppCompat recreates the running activities as needed to show the new mode.
        AppCompatDelegate.setDefaultNightMode(theme.toNightMode())
        return true
    }
}
