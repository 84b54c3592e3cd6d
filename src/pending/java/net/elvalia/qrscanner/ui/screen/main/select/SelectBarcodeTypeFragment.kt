package net.elvalia.qrscanner.ui.screen.main.select

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.AdSize

import di.AppComponent

import display.DisplayMetricsUtils

import javax.inject.Inject

import net.elvalia.qrscanner.databinding.FragmentSelectBarcodeTypeBinding
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainTabType
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.component

import qr.code.scanner.barcode.reader.R

class SelectBarcodeTypeFragment : Fragment(R.layout.fragment_select_barcode_type) {
    
    @Inject
    lateinit var selectBarcodeTypeEventTracker: SelectBarcodeTypeEventTracker
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
    
        // Throws ClassCastException if the context's component is not an AppComponent. The tracker
        // is set here in onAttach, before onResume's listeners can use it.
        val appComponent = context.component as AppComponent
        selectBarcodeTypeEventTracker = appComponent.selectBarcodeTypeEventTrackerProvider.get()
    }
    
    private val binding: FragmentSelectBarcodeTypeBinding by FragmentViewBindingDelegate(FragmentSelectBarcodeTypeBinding::class.java, this, false)
    
    override fun onDestroyView() {
        // Destroys the banner before super.onDestroyView() so the ad is released with this
        // fragment's view.
        binding.adView.destroy()
        super.onDestroyView()
    }
    
    /**
     * Runs on every resume: it re-selects the Create tab and replaces the activity's tab
     * listeners, overwriting any that another screen set.
     */
    override fun onResume() {
        super.onResume()
    
        (activity as? MainActivity)?.apply {
            selectTab(tabType = MainTabType.Create)
            updateTabState(tabType = MainTabType.Create)
        
            // The activity keeps holding these listeners after this fragment pauses, so the
            // isResumed checks drop callbacks meant for another screen.
            onTabSelectedListener = onTabSelectedListener@{ tabType ->
                if (this@SelectBarcodeTypeFragment.isResumed.not()) return@onTabSelectedListener
            
                // Only Scan and History selections are tracked; other tabs are ignored.
                when (tabType) {
                    MainTabType.Scan -> selectBarcodeTypeEventTracker.onScanTabSelected()
                    MainTabType.History -> selectBarcodeTypeEventTracker.onHistoryTabSelected()
                    else -> {}
                }
            }
        
            onTabReselectedListener = onTabReselectedListener@{
                if (this@SelectBarcodeTypeFragment.isResumed.not()) return@onTabReselectedListener
                selectBarcodeTypeEventTracker.onCreateTabReselected()
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val adapter = SelectBarcodeTypeAdapter(
            adapterInteraction = SelectBarcodeTypeAdapterInteraction(fragmentRef = this)
        )
        
        val margin =
            resources.getDimensionPixelSize(R.dimen.margin_select_barcode_type_list_item_edge)
        
        binding.recyclerView.apply {
            
            layoutManager =
                GridLayoutManager(context, SelectBarcodeTypeAdapter.COLUMN_COUNT).apply {
                    spanSizeLookup = BarcodeTypeSpanSizeLookup(adapter).apply {
                        // Caches span indexes per position. This holds only while each position's
                        // span size stays fixed.
                        isSpanIndexCacheEnabled = true
                    }
                }
            
            //bottom inset leaves room below the list for the anchored adaptive banner ad
            val ad = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context,
                (DisplayMetricsUtils.getScreenWidth(context) / DisplayMetricsUtils.getScreenDensity(context)).toInt()
            )
            
            // Bottom inset is the banner height in pixels plus the edge margin, e.g. 150 px + 48
            // px = 198 px.
            val yInset = ad.getHeightInPixels(context).plus(margin)
            
            addItemDecoration(ItemSpacingDecoration(xInset = margin, yInset = yInset))
            
            // Stops one touch from being split across two children, so two items cannot be tapped
            // at the same time.
            setMotionEventSplittingEnabled(false)
            
            this.adapter = adapter
        }
        
        // Items show in this order: the QR codes title and its types, then the barcodes title and
        // its formats.
        adapter.submitList(
            listOf(
                ScanResultUIDataGenerator.Title(
                    title = getString(R.string.title_qr_codes)
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.Clipboard
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.Website
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.WIFI
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.Text
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.Contact
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.EmailAddress
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.PhoneNumber
                ),
                ScanResultUIDataGenerator.BarcodeTypeItem(
                    type = BarcodeType.SMS
                ),
                ScanResultUIDataGenerator.Title(
                    title = getString(R.string.title_barcodes)
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.EAN_8
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.EAN_13
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.UPC_E
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.UPC_A
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.CODE_39
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.CODE_93
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.CODE_128
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.ITF
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.PDF_417
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.CODABAR
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.DATA_MATRIX
                ),
                ScanResultUIDataGenerator.BarcodeFormatItem(
                    format = BarcodeFormat.AZTEC
                )
            )
        )
    }
}
