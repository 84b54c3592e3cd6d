/*
 * Shows a dialog that promotes another app. It rounds the app icon, lists screenshot drawables
 * taken from a typed array resource, and opens a preview when a screenshot is tapped. The install
 * button hands applicationId to openPlayStore and closes the dialog. It needs
 * DialogslibCrossPromoData under KEY_CROSS_PROMO_DATA. Without that data, the dialog dismisses
 * itself once the screenshot list and close button are set up. An open event goes through EventBox
 * only when the fragment is first created.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.crosspromo.ui.preview.DialogslibCrossPromoPreviewFragment
import com.elvalia.dialogslib.crosspromo.ui.preview.SSPreviewData
import com.elvalia.dialogslib.databinding.DialogslibCrossPromoBinding
import com.elvalia.dialogslib.FragmentBindingDelegate
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.Event
import com.elvalia.dialogslib.R.array
import com.elvalia.dialogslib.R.dimen
import com.elvalia.dialogslib.R.layout
import com.elvalia.dialogslib.R.style

class DialogslibCrossPromoDialogFragment : DialogFragment() {

    private val binding by FragmentBindingDelegate<DialogslibCrossPromoBinding>(layout.dialogslib_cross_promo)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the style is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            style.WideDialog
        )

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.appIconImage) {
            // Rebuilds the existing shape so that only the corner sizes change and the other shape
            // attributes are kept.
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(
                    this@DialogslibCrossPromoDialogFragment.resources.getDimensionPixelSize(
                        dimen.dialogslibCrossPromoAppIconCornerRadius
                    ).toFloat()
                )
                .build()
        }

        // Entries that are not resources return the default 0 and are skipped. For example, a
        // three-item array whose middle entry is not a resource yields two SSData. recycle() must
        // run after reading the array.
        val ssDrawableIdList =
            resources.obtainTypedArray(array.dialogslib_cross_promo_ss_items).run {
                val length = length()
                val result = mutableListOf<SSData>()
                for (i in 0 until length) {
                    val resId = getResourceId(i, 0)
                    if (resId == 0) {
                        continue
                    }
                    result.add(SSData(resId))
                }
                recycle()
                result
            }

        with(binding.recyclerViewSimilar) {
            val ssAdapter = SSAdapter()
            // Each tap creates a new preview fragment with the tapped id and the full screenshot
            // list, and shows it in childFragmentManager.
            ssAdapter.onClickListener = { resId ->
                DialogslibCrossPromoPreviewFragment().apply {
                    arguments = Bundle().also { bundle ->
                        bundle.putParcelable(
                            "KEY_SS_PREVIEW_DATA",
                            SSPreviewData(resId, ssDrawableIdList)
                        )
                    }
                }.show(childFragmentManager, null)
            }
            ssAdapter.updateItems(ssDrawableIdList)

            adapter = ssAdapter
        }

        binding.cancelImage.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val crossPromoData = arguments?.getParcelable<DialogslibCrossPromoData>(
            "KEY_CROSS_PROMO_DATA"
        )

        // Returning here means no install listener is set and no event is sent.
        if (crossPromoData == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.installButton.setOnClickListener {
            it.context.openPlayStore(crossPromoData.applicationId)
            dismissAllowingStateLoss()
        }

        // savedInstanceState is null only on the first creation, so recreating the fragment, for
        // example on rotation, does not log the open event again.
        if (savedInstanceState == null) {
            val eventData = LinkedHashMap<String, Any>()
            val payload = LinkedHashMap<String, Any>()
            eventData["app"] = crossPromoData.shortAppName
            val eventRequest = Event("cross_promo_dialog_open", eventData, payload)
            // The elvis throws whenever the safe call yields null, and that includes the case
            // where eventSender is null.
            EventBox.eventSender?.send(eventRequest)
                ?: throw IllegalStateException("Did you forgot to add EventBox.initialize() in your Application onCreate().")
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Catches the IllegalStateException that show can throw, for example once the host state
        // has been saved, so the caller does not crash.
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            // The dialog is not shown when the transaction fails
        }
    }
}
