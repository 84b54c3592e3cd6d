/*
 * Shows one stored entry on screen. The injected factory builds the view model for the id from the
 * intent. The view model's result fills the type header, text, time, code image and buttons, and
 * its events finish the screen or show snackbars. Each button goes through onAction, which records
 * the action with the tracker and then starts an intent, calls the system helpers or asks the view
 * model to copy. Leaving by the toolbar or by back is recorded as a panel dismiss before
 * finishing.
 */
package net.elvalia.qrscanner.ui.common.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.actions.ResultTypeMapper
import app.actions.SystemIntents
import app.actions.showSnackbar
import app.actions.toScanFormat
import barcode.ContactBarcode
import barcode.EmailAddressBarcode
import barcode.PhoneNumberBarcode
import barcode.SmsBarcode
import barcode.WifiBarcode
import com.google.android.material.textview.MaterialTextView
import extensions.ActivityViewBindingDelegate
import extensions.component
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.elvalia.qrscanner.analytics.Analytics.PanelDismissSource
import net.elvalia.qrscanner.databinding.ActivityScanResultBinding
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.ui.common.result.ScanResultEventTracker.Action
import net.elvalia.qrscanner.util.IntentLauncher
import qr.code.scanner.barcode.reader.R
import util.ChecksumUtils

/**
 * The scan result screen of one stored entry, started with its id ("entry_id"): the code's type,
 * content, time and image, and the actions its type has.
 */
class ScanResultActivity : AppCompatActivity() {

    @Inject lateinit var resultViewModelFactory: ScanResultViewModel.ScanResultViewModelFactory
    @Inject lateinit var eventTracker: ScanResultEventTracker
    @Inject lateinit var systemIntents: SystemIntents

    private val binding by ActivityViewBindingDelegate(ActivityScanResultBinding::class.java)

    private val viewModel: ScanResultViewModel by viewModels {
        // A missing extra becomes an empty id, which is passed to the view model unchanged.
        viewModelFactory { initializer { resultViewModelFactory.create(intent.getStringExtra("entry_id").orEmpty()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, because the view model's factory and the tracker are fields that
        // must be set before onCreate uses them.
        component().inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_scan_result)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { close(PanelDismissSource.Button) }
        onBackPressedDispatcher.addCallback(this) { close(PanelDismissSource.Back) }
        // Only on the first creation, so recreation after a configuration change does not count
        // another view.
        if (savedInstanceState == null) eventTracker.trackScreenView()

        // Collected for the activity's whole lifetime; filterNotNull waits out the empty state
        // until the entry is loaded.
        lifecycleScope.launch { viewModel.result.filterNotNull().collect { show(it) } }
        lifecycleScope.launch {
            // Events are handled only while started, so a finish or snackbar is not acted on while
            // the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        // The entry is not stored: there is nothing to show.
                        ScanResultEvent.Idle -> finish()
                        is ScanResultEvent.ShowSnackbar -> binding.rootView.showSnackbar(event.message)
                    }
                }
            }
        }
    }

    private fun close(source: PanelDismissSource) {
        eventTracker.trackPanelDismiss(source)
        finish()
    }

    private fun show(data: ScanResultData) {
        val type = data.barcode.type
        binding.imageViewBarcodeType.setImageResource(ResultTypeMapper.iconRes(type))
        binding.imageViewBarcodeType.setColorFilter(ContextCompat.getColor(this, ResultTypeMapper.colorRes(type)))
        binding.textViewQrType.setText(ResultTypeMapper.labelRes(type))
        // Local date and time in the locale's short style.
        binding.textViewCreatedTime.text = data.createdTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
        // A selectable text view is placed below the type card, full width between the parent's
        // edges, 16 dp down.
        binding.container.addView(
            MaterialTextView(this).apply {
                text = data.toDisplayText()
                setTextIsSelectable(true)
            },
            ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToBottom = R.id.card_view_qr_type
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = (16 * resources.displayMetrics.density).toInt()
            }
        )
        // The content is drawn as a 512 x 512 image in the entry's own format.
        binding.imageViewBarcode.setImageBitmap(
            ChecksumUtils.encode(data.barcode.content, data.barcodeFormat.toScanFormat(), BARCODE_SIZE, BARCODE_SIZE, emptyMap())
        )

        // At most two type actions fill the start and center buttons: a Website gets Open in
        // browser and Copy, while Text gets only Copy, so the center button is hidden.
        val actions = actionsOf(type)
        bindButton(binding.startBtnContainer, binding.imageViewIconStart, binding.textViewStart, data, actions.getOrNull(0))
        bindButton(binding.centerBtnContainer, binding.imageViewIconCenter, binding.textViewCenter, data, actions.getOrNull(1))
        binding.shareBtnContainer.setOnClickListener { onAction(data, Action.Share) }
    }

    private fun bindButton(button: View, icon: ImageView, label: MaterialTextView, data: ScanResultData, action: Action?) {
        // A missing action hides the button entirely, and it keeps no label or listener.
        button.visibility = if (action == null) View.GONE else View.VISIBLE
        action ?: return
        icon.setImageResource(R.drawable.ic_result_action)
        label.setText(labelOf(action))
        button.setOnClickListener { onAction(data, action) }
    }

    private fun onAction(data: ScanResultData, action: Action) {
        eventTracker.trackAction(data.barcode.type, action)
        val barcode = data.barcode
        when (action) {
            // The content is passed as a URI as it stands; startActivitySafely handles the case
            // where nothing opens it.
            Action.OpenInBrowser -> IntentLauncher.startActivitySafely(this, Intent(Intent.ACTION_VIEW, Uri.parse(barcode.content)))
            // The casts here rely on actionsOf: each type's action is offered only for that type,
            // so the barcode is expected to be that type's class.
            Action.Call -> systemIntents.dialNumber((barcode as PhoneNumberBarcode).phoneNumber.orEmpty())
            Action.SendSMS -> (barcode as SmsBarcode).let {
                IntentLauncher.startActivitySafely(
                    this, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${it.phoneNumber.orEmpty()}")).putExtra("sms_body", it.message)
                )
            }
            Action.SendEmail -> (barcode as EmailAddressBarcode).let {
                IntentLauncher.startActivitySafely(
                    this,
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${it.to.orEmpty()}"))
                        .putExtra(Intent.EXTRA_SUBJECT, it.subject).putExtra(Intent.EXTRA_TEXT, it.body)
                )
            }
            Action.AddContact -> systemIntents.addContact(barcode as ContactBarcode)
            Action.ConnectToWifi -> (barcode as WifiBarcode).let { systemIntents.connectToWifi(it.ssid.orEmpty(), it.password, it.hidden) }
            // The snackbar tells whether the copy of the Wi-Fi password succeeded or failed.
            Action.CopyWifiPassword -> binding.rootView.showSnackbar(
                getString(
                    if (systemIntents.clipboardHelper.copyToClipboard((barcode as WifiBarcode).password, null)) {
                        R.string.snackbar_copy_to_clipboard_successful
                    } else {
                        R.string.snackbar_copy_to_clipboard_failed
                    }
                )
            )
            // Copying the content is left to the view model, which answers with a snackbar event.
            Action.Copy, Action.CopyToClipboard -> viewModel.onCopyContentClicked()
            // Shares the same text the screen shows, as plain text through the system chooser.
            Action.Share -> IntentLauncher.startActivitySafely(
                this,
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, data.toDisplayText()), null)
            )
        }
    }

    companion object {
        private const val BARCODE_SIZE = 512

        /** The type's own action first, then copy; Wi-Fi copies its password. */
        private fun actionsOf(type: BarcodeType): List<Action> = when (type) {
            BarcodeType.Website -> listOf(Action.OpenInBrowser, Action.Copy)
            BarcodeType.PhoneNumber -> listOf(Action.Call, Action.Copy)
            BarcodeType.SMS -> listOf(Action.SendSMS, Action.Copy)
            BarcodeType.EmailAddress -> listOf(Action.SendEmail, Action.Copy)
            BarcodeType.Contact -> listOf(Action.AddContact, Action.Copy)
            BarcodeType.WIFI -> listOf(Action.ConnectToWifi, Action.CopyWifiPassword)
            BarcodeType.Text, BarcodeType.Clipboard -> listOf(Action.Copy)
        }

        private fun labelOf(action: Action): Int = when (action) {
            Action.OpenInBrowser -> R.string.action_open_in_browser
            Action.Call -> R.string.action_call
            Action.SendSMS -> R.string.action_send_sms
            Action.SendEmail -> R.string.action_send_email
            Action.AddContact -> R.string.action_add_contact
            Action.ConnectToWifi -> R.string.action_connect_to_wifi
            Action.CopyWifiPassword -> R.string.action_copy_password
            Action.Copy, Action.CopyToClipboard -> R.string.action_copy
            Action.Share -> R.string.action_share
        }

        /**
         * The entry id is passed as "entry_id", the extra the view model factory reads above.
         */
        fun showScanResultScreen(activity: Activity, entryId: String) {
            activity.startActivity(Intent(activity, ScanResultActivity::class.java).putExtra("entry_id", entryId))
        }
    }
}
