/*
 * Activity-result contract that opens the system picker for images in external media storage. It
 * reports either the chosen image or a cancellation.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class PickImageContract : ActivityResultContract<Unit, PickImageContract.PickResult>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK).setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        )
    }

    /**
     * Every result code other than RESULT_OK, including a failure, is reported as Cancelled.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PickResult {
        if (resultCode == Activity.RESULT_OK) {
            return PickResult.Picked(intent?.data)
        }
        return PickResult.Cancelled
    }

    sealed class PickResult {
        /**
         * `uri` is nullable because a successful result may come back without an intent or data.
         * Callers must handle Picked(null).
         */
        data class Picked(val uri: Uri?) : PickResult()
        object Cancelled : PickResult()
    }
}
