/*
 * From a settings fragment, launches the secret-settings check on the IO dispatcher in the host
 * activity's lifecycle scope; a host that is not an AppCompatActivity gets nothing.
 */
package settings

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.ui.settings.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppVersionSectionCoroutine(private val fragment: SettingsFragment) {
    suspend fun run() {
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()

        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                OpenSecretSettingsCoroutine(activity).run()
            }
        }
    }
}
