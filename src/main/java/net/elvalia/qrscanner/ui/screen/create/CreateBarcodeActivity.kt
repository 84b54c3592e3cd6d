/*
 * Shows the create form for one barcode type and format, both read from the intent. The activity
 * supplies its own view model factory, so the view model and the form fragments it hosts are built
 * for that pair. It places the form fragment once, titles the screen by type for QR codes or by
 * format otherwise, and listens for the view model's save event. On that event it opens the
 * created-barcode screen by class name with the saved entry's id.
 */
package net.elvalia.qrscanner.ui.screen.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.actions.ResultTypeMapper
import app.actions.displayName
import app.di.QrScannerComponent
import extensions.ActivityViewBindingDelegate
import extensions.component
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.ActivityCreateBarcodeBinding
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateBarcodeFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateClipboardQRFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateContactQRFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateEmailQRFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreatePhoneNumberQRFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateSMSQRFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateTextQRFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateWebsiteQRFragment
import net.elvalia.qrscanner.ui.screen.create.fragments.CreateWifiQRFragment
import qr.code.scanner.barcode.reader.R

/**
 * The create screen: the form of one QR type (format QR_CODE) or of one barcode format (as text).
 * Its fragments share the view model; a saved barcode opens the created-barcode screen.
 */
class CreateBarcodeActivity : AppCompatActivity() {

    private val binding by ActivityViewBindingDelegate(ActivityCreateBarcodeBinding::class.java)

    /**
     * Both extras are required: a missing one fails at !!, and an unknown name fails in valueOf.
     * The intent helpers below always set both.
     */
    private val barcodeType by lazy { BarcodeType.valueOf(intent.getStringExtra(EXTRA_TYPE)!!) }
    private val barcodeFormat by lazy { BarcodeFormat.valueOf(intent.getStringExtra(EXTRA_FORMAT)!!) }

    private val viewModel by viewModels<CreateBarcodeViewModel>()

    /**
     * viewModels uses this factory. It ignores modelClass and always builds a
     * CreateBarcodeViewModel for this screen's format and type, so it serves only that view model.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The component is cast to QrScannerComponent and its factory to the
                // CreateBarcodeViewModel one; a mismatch fails with a ClassCastException when the
                // view model is first created.
                val factory = (component() as QrScannerComponent).createViewModelFactory.get()
                return (factory as CreateBarcodeViewModel.CreateBarcodeViewModelFactory).create(barcodeFormat, barcodeType) as T
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // QR forms take the type's label, such as the Website one; other formats show the format's
        // display name.
        title = if (barcodeFormat == BarcodeFormat.QR_CODE) getString(ResultTypeMapper.labelRes(barcodeType)) else barcodeFormat.displayName()

        if (savedInstanceState == null) {
            // Only on first creation; after recreation the fragment manager restores the form,
            // which keeps its input and its link to the shared view model.
            supportFragmentManager.beginTransaction().replace(R.id.container, formFragment()).commit()
        }

        // Collected in lifecycleScope for the activity's lifetime, so a save opens the next screen
        // for each event received.
        viewModel.events.onEach { event ->
            when (event) {
                is CreateBarcodeEvent.ContentUpdated -> startActivity(
                    Intent().setClassName(this, CREATED_SCREEN).putExtra("entry_id", event.id)
                )
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Every format other than QR_CODE uses the generic form, whatever the type; QR_CODE picks the
     * form from the type, and every type has a branch.
     */
    private fun formFragment(): Fragment = if (barcodeFormat != BarcodeFormat.QR_CODE) CreateBarcodeFragment() else when (barcodeType) {
        BarcodeType.Clipboard -> CreateClipboardQRFragment()
        BarcodeType.Website -> CreateWebsiteQRFragment()
        BarcodeType.WIFI -> CreateWifiQRFragment()
        BarcodeType.Text -> CreateTextQRFragment()
        BarcodeType.Contact -> CreateContactQRFragment()
        BarcodeType.EmailAddress -> CreateEmailQRFragment()
        BarcodeType.PhoneNumber -> CreatePhoneNumberQRFragment()
        BarcodeType.SMS -> CreateSMSQRFragment()
    }

    companion object {
        private const val EXTRA_TYPE = "barcode_type"
        private const val EXTRA_FORMAT = "barcode_format"

        /** The created-barcode screen, started for the saved entry's id ("entry_id"). */
        private const val CREATED_SCREEN = "net.elvalia.qrscanner.ui.screen.created.BarcodeCreatedActivity"

        /** The form of a QR code of this type. */
        fun intent(context: Context, type: BarcodeType) = intent(context, type, BarcodeFormat.QR_CODE)

        /** The form of a barcode of this format; its content is text. */
        fun intent(context: Context, format: BarcodeFormat) = intent(context, BarcodeType.Text, format)

        /**
         * The enum names are stored, so the lazy properties above can read them back with valueOf.
         */
        private fun intent(context: Context, type: BarcodeType, format: BarcodeFormat) =
            Intent(context, CreateBarcodeActivity::class.java)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(EXTRA_FORMAT, format.name)
    }
}
