/*
 * Hosts the history screen as a tab layout over a pager of scanned and created pages. Dependencies
 * are wired in onAttach, and the view model reads them the first time it is accessed. onResume
 * registers MainActivity callbacks that log navigation only while this fragment is resumed.
 * onViewCreated starts collecting view-model events and acts once on any captured-image result
 * passed in arguments.
 */
package history

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.actions.showSnackbar
import app.di.QrScannerComponent
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentHistoryBinding
import net.elvalia.qrscanner.ui.common.model.CapturedImageResult
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.IntentLauncher
import qr.code.scanner.barcode.reader.R
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryPageType

class HistoryFragment : Fragment(R.layout.fragment_history) {

    val binding by FragmentViewBindingDelegate(FragmentHistoryBinding::class.java, this, false)

    /**
     * Set in onAttach and read by HistoryViewModelFactory, so touching viewModel before attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: Provider<HistoryViewModel>

    lateinit var historyEventTracker: HistoryEventTracker

    /**
     * Created lazily on first access through the factory, which pulls the instance from
     * viewModelProvider.
     */
    private val viewModel: HistoryViewModel by viewModels { HistoryViewModelFactory(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (IntentLauncher.getAppComponent(context) as QrScannerComponent)
            .run {
                historyEventTracker = this.historyAnalyticsTrackerProvider.get()
                viewModelProvider = this.historyViewModelFactory
            }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.run {
            updateSystemBars(MainScreen.History)
            updateTabSelection(MainScreen.History)
            // The callbacks are replaced on each resume and stay on the activity after this
            // fragment pauses, so the isResumed check keeps another screen's actions from being
            // logged here.
            onTabChangedAction = { tabType ->
                if (this@HistoryFragment.isResumed) {
                    // Only the Scan and Create tabs produce events; switching to any other tab
                    // logs nothing.
                    when (tabType) {
                        MainScreen.Scan -> {
                            historyEventTracker.trackScanNavOpened()
                        }
                        MainScreen.Create -> {
                            historyEventTracker.trackCreateNavOpened()
                        }
                        else -> Unit
                    }
                }
            }
            onNavigateAction = {
                if (this@HistoryFragment.isResumed) {
                    historyEventTracker.trackSettingsOpened()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = HistoryPagerAdapter(this) { pageType ->
            when (pageType) {
                HistoryPageType.Scanned -> getString(R.string.history_tab_scanned_title)
                HistoryPageType.Created -> getString(R.string.history_tab_created_title)
            }
        }

        // The tabs take their titles from the adapter's getPageTitle, which calls the lambda
        // above.
        binding.tabLayout.setupWithViewPager(binding.pager)

        // Collection stops when the view drops below RESUMED and restarts on resume, inside the
        // view lifecycle scope.
        viewModel.items.onEach { event ->
            when (event) {
                is HistoryEvent.ShowResultScreen -> {
                    activity?.let { ScanResultActivity.showScanResultScreen(it, event.entryId) }
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Handle captured images
        val result = arguments?.getParcelable<Parcelable>("captured_image_result") as? CapturedImageResult
        // The result is null when the argument is missing or is not a CapturedImageResult, and the
        // block is skipped.
        if (result != null) {
            when (result) {
                is CapturedImageResult.Parsed -> {
                    activity?.let { ScanResultActivity.showScanResultScreen(it, result.entryId) }
                }
                is CapturedImageResult.Error -> {
                    binding.rootView.showSnackbar(result.message)
                }
            }
            // Removed after handling, so a later onViewCreated on the same fragment does not show
            // the result or snackbar again.
            arguments?.remove("captured_image_result")
        }
    }

    companion object {
        /**
         * A null result is still stored, then read back as null and ignored.
         */
        fun newInstance(result: CapturedImageResult?) = HistoryFragment().apply {
            arguments = Bundle().apply { putParcelable("captured_image_result", result) }
        }
    }
}
