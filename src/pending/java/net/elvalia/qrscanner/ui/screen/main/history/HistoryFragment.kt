/*
 * Shows the history screen as two pages, scanned and created entries, with a tab strip linked to a
 * pager. onAttach takes the event tracker from the app component, and onResume uses it in
 * callbacks it registers on the hosting MainActivity. Those callbacks report tab reselection and
 * delete requests only while this fragment is resumed. OpenResult events from the view model open
 * the result screen for an entry. A captured-image result passed in the arguments is handled once
 * when the view is created and is then removed.
 */
package net.elvalia.qrscanner.ui.screen.main.history

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import javax.inject.Inject
import javax.inject.Provider

import app.di.AppComponent

import net.elvalia.qrscanner.databinding.FragmentHistoryBinding
import net.elvalia.qrscanner.ui.common.model.CapturedImageResult
import net.elvalia.qrscanner.ui.common.result.ScanResultActivity
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainTabType
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryPageType
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.getAppComponent
import net.elvalia.qrscanner.util.showSnackbar

import qr.code.scanner.barcode.reader.R

class HistoryFragment : Fragment(R.layout.fragment_history) {

    private val viewModel: HistoryViewModel by viewModels { HistoryViewModelFactory(this) }

    companion object

    @Inject lateinit var historyEventTracker: HistoryEventTracker
    @Inject lateinit var viewModelProvider: Provider<HistoryViewModel>

    private val binding by FragmentViewBindingDelegate(FragmentHistoryBinding::class.java, this, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = context.getAppComponent() as AppComponent
        // onAttach runs before onResume, so the lateinit tracker is set before the activity
        // callbacks can use it.
        historyEventTracker = appComponent.historyEventTrackerProvider.get()
        viewModelProvider = appComponent.viewModelProvider
    }

    override fun onDestroyView() {
        binding.bannerHistoryTop.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let {
            // The activity is shared by all tabs, so the banner is pointed at History on every
            // resume.
            it.showBannerAd(MainTabType.History)
            it.setupBannerAd(MainTabType.History)
            // The activity keeps the last lambda it was given, so the isResumed checks drop calls
            // that arrive after this fragment has paused.
            it.onReselectedTab = {
                if (isResumed) {
                    // Reselecting Scan calls onReclicked, reselecting Create calls
                    // onCreateReclicked, and History is ignored.
                    when (it) {
                        MainTabType.Scan -> historyEventTracker.onReclicked()
                        MainTabType.Create -> historyEventTracker.onCreateReclicked()
                        else -> Unit
                    }
                }
            }
            it.onScannedDeleteHistory = {
                if (isResumed) {
                    historyEventTracker.onScannedDeletePressed()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps each page type to its tab label, which setupWithViewPager reads from the adapter.
        val adapter = ClickListener(this) {
            getString(
                when (it) {
                    HistoryPageType.Scanned -> R.string.history_tab_scanned_title
                    HistoryPageType.Created -> R.string.history_tab_created_title
                }
            )
        }
        with(binding) {
            viewPagerHistory.adapter = adapter
            tabs.setupWithViewPager(viewPagerHistory)
        }

        viewModel.events
            .onEach { state ->
                when (state) {
                    is ScanUiState.OpenResult -> activity?.let {
                        ScanResultActivity.navigate(it, state.entryId)
                    }
                    else -> Unit
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Arguments survive view recreation, so removing the key afterwards keeps a parsed result
        // or an error from being handled a second time.
        arguments?.getParcelable<CapturedImageResult>("captured_image_result")?.let {
            when (it) {
                is CapturedImageResult.Parsed -> activity?.let { context ->
                    ScanResultActivity.navigate(context, it.entryId)
                }
                is CapturedImageResult.Error -> showSnackbar(binding.root, it.message)
            }
            arguments?.remove("captured_image_result")
        }
    }
}
