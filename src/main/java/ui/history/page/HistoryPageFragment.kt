/*
 * Shows one page of the history screen, listing either scanned or created barcodes. newInstance
 * stores the page type in the arguments, and onViewCreated reads it back. The HistoryViewModel is
 * scoped to the parent fragment, so every page shares the same tabItems and intents. onViewCreated
 * sets up the list, the empty state and a flow that filters tabItems to this page's type, maps
 * them to list items on the view model's default dispatcher and submits them while the view is
 * resumed. Injection in onAttach runs before any view work.
 */
package ui.history.page

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import net.elvalia.qrscanner.util.appComponent
import app.actions.SpacingItemDecoration
import history.HistoryEventTracker
import history.HistoryIntent
import history.HistoryViewModel
import history.TabItem
import net.elvalia.qrscanner.ui.screen.main.history.HistoryListItemFlow
import net.elvalia.qrscanner.ui.screen.main.history.PageTypeFilterFlow
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryPageType
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.elvalia.qrscanner.databinding.FragmentHistoryPageBinding
import net.elvalia.qrscanner.util.FragmentViewBindingDelegate
import qr.code.scanner.barcode.reader.R

class HistoryPageFragment : Fragment(R.layout.fragment_history_page) {

    private val binding by FragmentViewBindingDelegate(FragmentHistoryPageBinding::class.java, this, true)

    /**
     * requireParentFragment throws IllegalStateException unless this fragment is hosted inside
     * another fragment, so the page cannot stand alone.
     */
    val viewModel: HistoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Inject
    lateinit var eventTracker: HistoryEventTracker

    /**
     * type and adapter are set only in onViewCreated; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: HistoryPageType

    private lateinit var adapter: HistoryPageAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent(context).inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "type" argument fails fast. HistoryPageType.valueOf also throws for a name that is
        // not a HistoryPageType constant.
        val typeString = arguments?.getString(ARGS_TYPE) ?: throw IllegalStateException("Unknown page type!")
        type = HistoryPageType.valueOf(typeString)

        adapter = HistoryPageAdapter(listener = ItemActionListener(fragment = this))

        with(binding.recyclerView) {
            val itemSpace = resources.getDimensionPixelSize(R.dimen.margin_history_list_item)
            // Only top, start and end get itemSpace; no bottom spacing is passed.
            val spacingItemDecoration = SpacingItemDecoration(top = itemSpace, start = itemSpace, end = itemSpace)

            // The qualified this is needed because inside with(recyclerView) a bare adapter would
            // name the RecyclerView's own property.
            adapter = this@HistoryPageFragment.adapter
            // Turning off motion-event splitting keeps a second finger from sending touches to
            // another card at the same time.
            isMotionEventSplittingEnabled = false
            addItemDecoration(spacingItemDecoration)
        }

        val resources = requireContext().resources

        // The when covers both HistoryPageType constants, Scanned and Created, and yields the
        // empty-state description and the button label as a pair.
        val (titleText, buttonText) = when (type) {
            HistoryPageType.Scanned -> {
                val title = resources.getString(R.string.history_scanned_empty_state_description)
                val button = resources.getString(R.string.action_scan_now)
                Pair(title, button)
            }

            HistoryPageType.Created -> {
                val title = resources.getString(R.string.history_created_empty_state_description)
                val button = resources.getString(R.string.action_create_now)
                Pair(title, button)
            }
        }

        with(binding) {
            buttonAction.text = buttonText
            textViewEmptyStateDesc.text = titleText
            buttonAction.setOnClickListener {
                // The empty-state button asks the shared view model to switch tabs: the Created
                // page goes to CREATE and the Scanned page goes to SCAN.
                val tab = if (type == HistoryPageType.Created) TabItem.CREATE else TabItem.SCAN
                viewModel.handleIntent(HistoryIntent.SelectTab(tab))
            }
        }

        HistoryListItemFlow(upstream = PageTypeFilterFlow(upstream = viewModel.tabItems, pageType = type))
            .flowOn(viewModel.defaultDispatcher)
            .onEach { items ->
                val oldItemCount = adapter.itemCount

                // Only scroll when items were added to a list that was already shown
                val needScrollDown = oldItemCount > 0 && items.size > adapter.itemCount
                adapter.submitList(items)

                binding.emptyLayout.isVisible = items.isEmpty()

                if (needScrollDown) {
                    // postOnAnimation defers the scroll to the next animation frame instead of
                    // running it inside this collector call.
                    binding.recyclerView.postOnAnimation { binding.recyclerView.smoothScrollToPosition(0) }
                }

            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val ARGS_TYPE = "type"

        /**
         * The enum's name is stored so that HistoryPageType.valueOf in onViewCreated can turn it
         * back into the constant.
         */
        fun newInstance(type: HistoryPageType) = HistoryPageFragment().apply {
            arguments = Bundle().apply { putString(ARGS_TYPE, type.name) }
        }
    }
}
