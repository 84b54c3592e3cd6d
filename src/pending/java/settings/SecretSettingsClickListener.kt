/*
 * On a preference click, launches the secret-settings coroutine in the fragment's lifecycle scope
 * and returns true at once, without waiting for it.
 */
package settings

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.telriro.premiumhelper.ui.settings.SettingsFragment
import kotlinx.coroutines.launch

class SecretSettingsClickListener(private val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(pref: Preference): Boolean {
        fragment.lifecycleScope.launch {
            AppVersionSectionCoroutine(fragment).run()
        }
        return true
    }
}
