/*
 * Shows the Create screen: a grid from which the user picks a QR content type or a barcode format
 * to make a code from. In onAttach the event tracker is taken from the app component. Each
 * onResume marks Create as the current tab in MainActivity and installs a tab listener that
 * reports tab taps to that tracker. onViewCreated builds the grid layout and its spacing, then
 * submits a fixed list of items to the adapter.
 */
package net.elvalia.qrscanner.ui.screen.main.select

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.AdSize

import app.di.QrScannerComponent

import display.DisplayMetricsUtils

import javax.inject.Inject

import net.elvalia.qrscanner.databinding.FragmentSelectBarcodeTypeBinding
import net.elvalia.qrscanner.domain.model.BarcodeFormat
import net.elvalia.qrscanner.domain.model.BarcodeType
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.IntentLauncher

import tracking.EventTracker

import qr.code.scanner.barcode.reader.R

class SelectBarcodeTypeFragment : Fragment(R.layout.fragment_select_barcode_type) {
    
    @Inject
    lateinit var selectBarcodeTypeEventTracker: EventTracker
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
    
        // The tracker is set here in onAttach, before onResume's listeners can use it.
        val appComponent = IntentLauncher.getAppComponent(context) as QrScannerComponent
        // The hard cast throws ClassCastException if the returned component is not a
        // QrScannerComponent.
        selectBarcodeTypeEventTracker = appComponent.eventTrackerProvider.get()
    }
    
    /**
     * Passes false as the third argument where both bottom sheets pass true. The binding is read
     * only in onViewCreated.
     */
    private val binding: FragmentSelectBarcodeTypeBinding by FragmentViewBindingDelegate(FragmentSelectBarcodeTypeBinding::class.java, this, false)
    
    override fun onResume() {
        super.onResume()
    
        (activity as? MainActivity)?.apply {
            updateTabSelection(MainScreen.Create)
            updateSystemBars(MainScreen.Create)
        
            // The activity keeps holding this listener after this fragment pauses, so the
            // isResumed check drops callbacks meant for another screen. A tap on Create itself is
            // a reselection.
            onTabChangedAction = onTabChangedAction@{ tabType ->
                if (this@SelectBarcodeTypeFragment.isResumed.not()) return@onTabChangedAction
            
                // Each tab maps to exactly one tracker call. For example, a tap on History while
                // this screen is resumed calls onHistoryTabSelected once, and a tap on Create
                // calls onCreateTabReselected.
                when (tabType) {
                    MainScreen.Scan -> selectBarcodeTypeEventTracker.onScanTabSelected()
                    MainScreen.History -> selectBarcodeTypeEventTracker.onHistoryTabSelected()
                    MainScreen.Create -> selectBarcodeTypeEventTracker.onCreateTabReselected()
                }
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // A new adapter is built each time the view is created, so a recreated view gets a fresh
        // adapter and the list below is submitted again.
        val adapter = SelectBarcodeTypeAdapter(
            adapterInteraction = SelectBarcodeTypeAdapterInteraction(fragmentRef = this)
        )
        
        // This one edge margin is used as the horizontal inset and also added to the ad height to
        // give the vertical inset.
        val margin =
            resources.getDimensionPixelSize(R.dimen.margin_select_barcode_type_list_item_edge)
        
        binding.recyclerView.apply {
            
            layoutManager =
                GridLayoutManager(context, SelectBarcodeTypeAdapter.COLUMN_COUNT).apply {
                    // BarcodeTypeSpanSizeLookup reads the adapter to give each position its span
                    // out of COLUMN_COUNT. With the span index cache on, GridLayoutManager reuses
                    // computed indexes until it invalidates them when the adapter's items change.
                    spanSizeLookup = BarcodeTypeSpanSizeLookup(adapter).apply {
                        isSpanIndexCacheEnabled = true
                    }
                }
            
            //bottom inset leaves room below the list for the anchored adaptive banner ad
            val ad = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context,
                (DisplayMetricsUtils.getScreenWidth(context) / DisplayMetricsUtils.getScreenDensity(context)).toInt()
            )
            
            // The ad size is requested for a width in dp: screen pixels divided by density,
            // truncated. For example, 1080 px at density 2.625 gives 411. The height comes back in
            // pixels, so if it were 150 px with a 16 px margin, yInset would be 166 px.
            val yInset = ad.getHeightInPixels(context).plus(margin)
            
            addItemDecoration(ItemSpacingDecoration(xInset = margin, yInset = yInset))
            
            // With splitting off, a second finger goes to the child that took the first one, so
            // two items cannot take taps at the same time.
            setMotionEventSplittingEnabled(false)
            
            this.adapter = adapter
        }
        
        // List order is display order: a title, eight QR content types, a second title, then
        // twelve barcode formats, 22 items in all. The span lookup sizes each of them by its
        // position.
        adapter.submitList(
            listOf(
                SelectBarcodeTypeItem.Title(
                    title = getString(R.string.title_qr_codes)
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.Clipboard
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.Website
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.WIFI
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.Text
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.Contact
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.EmailAddress
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.PhoneNumber
                ),
                SelectBarcodeTypeItem.BarcodeTypeItem(
                    type = BarcodeType.SMS
                ),
                SelectBarcodeTypeItem.Title(
                    title = getString(R.string.title_barcodes)
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.EAN_8
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.EAN_13
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.UPC_E
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.UPC_A
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.CODE_39
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.CODE_93
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.CODE_128
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.ITF
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.PDF_417
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.CODABAR
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.DATA_MATRIX
                ),
                SelectBarcodeTypeItem.BarcodeFormatItem(
                    format = BarcodeFormat.AZTEC
                )
            )
        )
    }

    companion object {
        /**
         * A factory with no arguments, like the one in the camera permission sheet.
         */
        fun createInstance() = SelectBarcodeTypeFragment()
    }
}
