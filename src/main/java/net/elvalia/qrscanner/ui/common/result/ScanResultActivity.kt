package net.elvalia.qrscanner.ui.common.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import extensions.ActivityViewBindingDelegate
import net.elvalia.qrscanner.databinding.ActivityScanResultBinding

/**
 * The scan result screen of one stored entry, started with its id ("entry_id").
 */
class ScanResultActivity : AppCompatActivity() {

    private val binding by ActivityViewBindingDelegate(ActivityScanResultBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
    }

    companion object {
        fun showScanResultScreen(activity: Activity, entryId: String) {
            activity.startActivity(Intent(activity, ScanResultActivity::class.java).putExtra("entry_id", entryId))
        }
    }
}
