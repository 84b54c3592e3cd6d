/*
 * Starts PhSecretSettingsActivity from the given activity only when checkSecretSettingsAllowed
 * allows it; otherwise nothing happens.
 */
package settings

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

class OpenSecretSettingsCoroutine(private val activity: AppCompatActivity) {
    suspend fun run() {
        val isAllowed = checkSecretSettingsAllowed(activity)
        if (isAllowed) {
            activity.startActivity(Intent(activity, PhSecretSettingsActivity::class.java))
        }
    }
}
