/*
 * Shows a full-screen dialog holding a snapping list of preview items taken from the SSPreviewData
 * in its arguments, starting at that data's initial index. The view comes from the binding
 * delegate rather than the inflater. The list is set up in onViewCreated only when the data is
 * present, and a tap on the background dismisses the dialog.
 */
package com.elvalia.dialogslib.crosspromo.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.elvalia.dialogslib.databinding.DialogslibCrossPromoPreviewBinding
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R

class DialogslibCrossPromoPreviewFragment : androidx.fragment.app.DialogFragment() {

    val binding: DialogslibCrossPromoPreviewBinding by FragmentBindingDelegate(R.layout.dialogslib_cross_promo_preview)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog built afterwards uses the
        // full-screen theme.
        setStyle(STYLE_NORMAL, R.style.DialogslibFullScreenDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { arguments ->

            arguments.getParcelable<SSPreviewData>(KEY_SS_PREVIEW_DATA)?.let { ssPreviewData ->

                binding.recyclerViewPreview.addItemDecoration(
                    PagerSnapFlingPaddingItemDecoration(resources)
                )

                binding.recyclerViewPreview.adapter =
                    SSPreviewListAdapter().apply {
                        submitList(ssPreviewData.ssDataList)
                    }

                // Snaps each fling so that a single item settles in place at a time.
                PagerSnapHelper().attachToRecyclerView(binding.recyclerViewPreview)

                binding.recyclerViewPreview.scrollToPosition(ssPreviewData.initialSelectedItemIndex)
            }
        }

        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Consumes taps on the image so they don't reach the root listener and dismiss the dialog.
        binding.previewImage.setOnClickListener {
            // no-op
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from showing, for example after the manager has saved its
        // state, is swallowed and the dialog is simply not shown.
        try {
            super.show(manager, tag)
        } catch (throwable: IllegalStateException) {
            // no-op
        }
    }

    companion object {
        private const val KEY_SS_PREVIEW_DATA = "KEY_SS_PREVIEW_DATA"
    }
}
