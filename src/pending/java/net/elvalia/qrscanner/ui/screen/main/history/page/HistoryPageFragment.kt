/*
 * Shows one history page, scanned or created entries, chosen by an enum name in the fragment
 * arguments. Lists come from a HistoryViewModel scoped to the parent fragment, so sibling pages
 * share one instance, and each emitted list goes to a HistoryPageAdapter. The empty-state text and
 * button label depend on the type, and the list scrolls when a non-empty list grows. The tracker
 * is set in onAttach, before onViewCreated wires it to the button.
 */
package net.elvalia.qrscanner.ui.screen.main.history.page

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdSize
import app.di.AppComponent
import display.screenDensity
import display.screenWidth
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentHistoryPageBinding
import net.elvalia.qrscanner.ui.screen.main.history.HistoryEventTracker
import net.elvalia.qrscanner.ui.screen.main.history.HistoryViewModel
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import net.elvalia.qrscanner.util.IntentLauncher
import app.actions.SpacingItemDecoration
import qr.code.scanner.barcode.reader.R

class HistoryPageFragment : Fragment(R.layout.fragment_history_page) {
    @Inject
    lateinit var viewModelFactory: HistoryEventTracker

    private val binding by FragmentViewBindingDelegate(FragmentHistoryPageBinding::class.java, this, true)
    private val viewModel by viewModels<HistoryViewModel>({ requireParentFragment() })

    private lateinit var type: HistoryPageType
    private lateinit var adapter: HistoryPageAdapter

    /**
     * Runs before onViewCreated, so viewModelFactory is already set when the action button
     * listener can fire.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = (IntentLauncher.appComponent(context) as AppComponent).historyEventTrackerProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument throws IllegalStateException, while a string matching no enum name
        // makes valueOf throw IllegalArgumentException instead.
        type = arguments?.getString(TYPE_KEY)?.let(HistoryPageType::valueOf)
            ?: throw IllegalStateException("Unknown page type!")

        adapter = HistoryPageAdapter(ItemClickHandler(this))

        binding.recyclerView.run {
            // The banner width is passed in dp, for example 1080 px at density 2.75 gives 392 dp,
            // and the returned pixel height becomes iconSpacing.
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.margin_history_list_item)
            // Bottom spacing leaves room for the anchored adaptive banner
            val iconSpacing = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context,
                (context.screenWidth / context.screenDensity).toInt()
            ).getHeightInPixels(context)
            adapter = this@HistoryPageFragment.adapter
            // Stops touches from being split across several children, so two rows cannot take
            // presses at once.
            setMotionEventSplittingEnabled(false)
            addItemDecoration(
                SpacingItemDecoration(
                    itemSpacing,
                    itemSpacing,
                    itemSpacing,
                    iconSpacing
                )
            )
        }

        with(requireContext().resources) {
            // The when has no else branch, so a new HistoryPageType value will not compile until
            // its strings are chosen here.
            val (emptyStateDescription, buttonText) = when (type) {
                HistoryPageType.Scanned -> getString(R.string.history_scanned_empty_state_description) to getString(
                    R.string.action_scan_now
                )

                HistoryPageType.Created -> getString(R.string.history_created_empty_state_description) to getString(
                    R.string.action_create_now
                )
            }
            binding.actionButton.text = buttonText
            binding.descriptionText.text = emptyStateDescription
        }

        binding.actionButton.setOnClickListener {
            viewModelFactory.sendScanOrCreateClickEvent()
        }

        // Collection runs only while the view is RESUMED, restarts on each resume, and ends with
        // the view lifecycle scope.
        viewModel.getListItems(type)
            .onEach { list ->
                val shouldScroll = adapter.itemCount > 0 && list.size > adapter.itemCount
                // shouldScroll is read before this call while itemCount still reflects the
                // previous list: going from 3 to 4 items scrolls, but a first load from 0 to 5
                // does not.
                adapter.submitList(list)
                binding.emptyLayout.visibility = if (list.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (shouldScroll) {
                    // Defers the scroll to the next animation frame rather than running it inside
                    // the collector.
                    binding.recyclerView.postOnAnimation(ScrollRunnable(this))
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Argument key whose value must be a HistoryPageType enum name.
         */
        private const val TYPE_KEY = "type"
    }
}
