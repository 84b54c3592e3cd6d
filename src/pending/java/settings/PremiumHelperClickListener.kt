/*
 * Passes the fragment's context to the settings API from PremiumApi on a preference click and
 * returns true, so the click counts as handled.
 */
package settings

import android.content.Context
import androidx.preference.Preference
import com.telriro.premiumhelper.PremiumApi
import com.telriro.premiumhelper.ui.settings.SettingsFragment

class PremiumHelperClickListener(private val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(pref: Preference): Boolean {
        val settingsApi = PremiumApi.getSettingsApi()
        val context: Context = fragment.requireContext()
        settingsApi.handlePreferenceClick(context)
        return true
    }
}
