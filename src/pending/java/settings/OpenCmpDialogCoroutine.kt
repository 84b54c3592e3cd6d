/*
 * Shows the CMP dialog on the main thread in a new scope that no lifecycle owns, so run returns
 * without waiting for the dialog.
 */
package settings

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenCmpDialogCoroutine(private val context: Context) {
    suspend fun run() {
        val premiumHelper = PremiumHelper.getInstance()
        // This cast throws unless the context is an AppCompatActivity.
        val activity = context as AppCompatActivity

        // Show the CMP dialog on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            showCmpDialog(premiumHelper, activity)
        }
    }
}
