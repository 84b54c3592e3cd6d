/*
 * Drives each dialog of the dialog library inside the host from DialogHost. Every test shows a
 * dialog on the host fragment's child fragment manager. bindingOf then idles the main looper so
 * that the transaction and view creation have run, and reads the data binding attached to the
 * dialog's root view. Outcomes are read from the host's recorded events and picks, analytics event
 * lists, the activity's next started intent, and isAdded. isAdded turns false once a dismissal has
 * run on the looper.
 */
package com.elvalia.dialogslib

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.dialogslib.crosspromo.ui.preview.DialogslibCrossPromoPreviewFragment
import com.elvalia.dialogslib.databinding.DialogContinueEditingBinding
import com.elvalia.dialogslib.databinding.DialogNativeAdBasicActionBottomBindingImpl
import com.elvalia.dialogslib.databinding.DialogPickerOptionsBinding
import com.elvalia.dialogslib.databinding.DialogProBinding
import com.elvalia.dialogslib.databinding.DialogProBindingImpl
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureBindingImpl
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureFullBinding
import com.elvalia.dialogslib.databinding.DialogRewardedResultBinding
import com.elvalia.dialogslib.databinding.DialogUpdateAppBindingImpl
import com.elvalia.dialogslib.databinding.DialogslibCrossPromoBinding
import com.elvalia.dialogslib.databinding.DialogslibRateNoRewardBinding
import com.elvalia.dialogslib.pickeroptionsdialog.PickerOptionsDialog
import com.elvalia.dialogslib.promotefeaturefull.PromoteFeatureFullScreenDialog
import com.elvalia.dialogslib.rate.RateDialogHelper
import com.elvalia.dialogslib.rate.noreward.RateDialogNoRewardFragment
import com.elvalia.dialogslib.rewarded.RewardedResultDialogEvent
import com.elvalia.dialogslib.updateapp.UpdateAppDialogEvent
import com.google.firebase.analytics.FirebaseAnalytics
import common.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.awaitTrue
import testing.hasText
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * A field, so JUnit's new instance per test gives every test its own activity and fragment.
     */
    private val host = openDialogHost()
    private val fm get() = host.childFragmentManager

    @Test
    fun rateDialogRatesByStarAndHandsFiveStarsToTheCaller() {
        // AnalyticsLogger.events is global, so it is cleared to let the final comparison see only
        // this dialog's events.
        AnalyticsLogger.events.clear()
        var rated = false
        RateDialogHelper.showRateDialog(host.requireContext(), fm) { rated = true }
        idle()
        // single() fails if the helper added no fragment, or more than one.
        val dialog = fm.fragments.single() as RateDialogNoRewardFragment
        val binding = bindingOf<DialogslibRateNoRewardBinding>(dialog)
        // With no star chosen yet, the button starts disabled.
        assertFalse(binding.button.isEnabled)

        binding.star4View.performClick()
        // Four stars show "Good to hear" and enable the button.
        assertEquals("Good to hear", binding.infoText.text.toString())
        assertTrue(binding.button.isEnabled)

        // A five-star tap ends the flow: after idling, the callback has run, the dialog is gone,
        // and exactly the view and rate-click events were logged, in that order.
        binding.star5View.performClick()
        idle()
        assertTrue(rated)
        assertFalse(dialog.isAdded)
        assertEquals(listOf("rate_dialog_view", "rate_dialog_no_btn_rate_clicked"), AnalyticsLogger.events)
    }

    @Test
    fun updateDialogShowsItsTypeAndReportsUpdateAndLater() {
        val binding = bindingOf<DialogUpdateAppBindingImpl>(show(SampleDialogs.update()))
        // The labels come from the sample config: the optional update type and R.string.app_name,
        // which shows "QR Scanner".
        assertEquals("Update available", binding.downloadLabel.text.toString())
        assertEquals("QR Scanner", binding.appNameText.text.toString())
        assertEquals("Update", binding.actionText.text.toString())
        assertEquals("Later", binding.laterText.text.toString())

        // Each layout reports to the parent fragment: firstLayout sends UPDATE_EVENT and
        // secondLayout sends DISMISS_EVENT, in click order.
        binding.firstLayout.performClick()
        binding.secondLayout.performClick()
        assertEquals(listOf(UpdateAppDialogEvent.UPDATE_EVENT, UpdateAppDialogEvent.DISMISS_EVENT), host.events)
    }

    @Test
    fun proDialogListsItsItemsAndCloses() {
        val dialog = show(SampleDialogs.pro())
        val binding = bindingOf<DialogProBindingImpl>(dialog)
        assertEquals("QR Scanner", binding.titleText.text.toString())
        // Each child of proLayout is expected to be a TextView, one per config item, in list
        // order.
        val items = (0 until binding.proLayout.childCount).map {
            (binding.proLayout.getChildAt(it) as TextView).text.toString()
        }
        assertEquals(listOf("No ads", "Unlimited history"), items)
        assertEquals("Go pro", binding.primaryButtonText.text.toString())

        // firstRelativeLayout closes the dialog; idle() lets the dismissal run before isAdded is
        // read.
        binding.firstRelativeLayout.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun promoteDialogsShowTheirFeatureAndPagesAndClose() {
        val sheet = show(SampleDialogs.promoteFeature())
        val sheetBinding = bindingOf<DialogPromoteFeatureBindingImpl>(sheet)
        assertEquals("Magic", sheetBinding.titleText.text.toString())
        assertEquals("Install", sheetBinding.buttonText.text.toString())
        // A tap on contentLayout dismisses the sheet.
        sheetBinding.contentLayout.performClick()
        idle()
        assertFalse(sheet.isAdded)

        val full = show(SampleDialogs.promoteFeatureFull())
        val binding = bindingOf<DialogPromoteFeatureFullBinding>(full)
        assertEquals("Magic", binding.textViewAction.text.toString())
        // The test expects 2100 ms of looper time to move the pager on to page 1 and switch the
        // action text to the second item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(1, binding.viewPagerPromotion.currentItem)
        assertEquals("Sketch", binding.textViewAction.text.toString())
        binding.layoutActionButton.performClick()
        idle()
        assertFalse(full.isAdded)
    }

    @Test
    fun nativeAdSheetShowsItsActionsWithTheAdPlaceEmpty() {
        var primaryClicked = false
        val sheet = show(SampleDialogs.nativeAdSheet { primaryClicked = true })
        val binding = bindingOf<DialogNativeAdBasicActionBottomBindingImpl>(sheet)
        assertEquals("QR Scanner", binding.titleText.text.toString())
        // The sample passes null after the title, and the subtitle view is expected to be gone.
        assertEquals(View.GONE, binding.subtitleText.visibility)
        assertEquals("Install", binding.actionText.text.toString())
        assertEquals("Later", binding.secondaryActionText.text.toString())
        // No ad is loaded into the sheet, so the ad container has no children and stays hidden.
        assertEquals(0, binding.adContainer.childCount)
        assertEquals(View.GONE, binding.adContainer.visibility)

        binding.primaryActionLayout.performClick()
        assertTrue(primaryClicked)
    }

    @Test
    fun proAndPromotionDialogsWithoutTheirContentOpenEmpty() {
        // Inflated with no variables set and then bound, to check that a missing config leaves
        // proLayout without rows.
        val pro = DialogProBinding.inflate(host.layoutInflater) as DialogProBindingImpl
        pro.executePendingBindings()
        assertEquals(0, pro.proLayout.childCount)

        // Shown with no arguments at all; the action text stays empty instead of the dialog
        // failing.
        val full = bindingOf<DialogPromoteFeatureFullBinding>(show(PromoteFeatureFullScreenDialog()))
        assertEquals("", full.textViewAction.text.toString())
    }

    @Test
    fun rewardedResultContinueEditingAndPickerDialogsAct() {
        val resultBinding = bindingOf<DialogRewardedResultBinding>(show(SampleDialogs.rewardedResult()))
        assertEquals("Congratulations", resultBinding.textViewTitle.text.toString())
        // imageCancel sends DismissEvent to the host fragment.
        resultBinding.imageCancel.performClick()
        assertEquals(listOf(RewardedResultDialogEvent.DismissEvent), host.events)

        val editing = show(SampleDialogs.continueEditing())
        val editingBinding = bindingOf<DialogContinueEditingBinding>(editing)
        // adapter!! fails if the list has no adapter; 3 matches the three sample action names.
        assertEquals(3, editingBinding.actionsRecyclerView.adapter!!.itemCount)
        assertTrue(editingBinding.continueEditingLayout.hasText("Continue editing") && editingBinding.saveToGalleryLayout.hasText("Save to gallery"))
        editingBinding.saveToGalleryLayout.performClick()
        idle()
        assertFalse(editing.isAdded)

        val picker = show(PickerOptionsDialog())
        val pickerBinding = bindingOf<DialogPickerOptionsBinding>(picker)
        assertTrue(pickerBinding.takePhotoLayout.hasText("Take photo") && pickerBinding.selectPhotoLayout.hasText("Select photo"))
        // The picker reports to the activity, not the fragment, and then dismisses itself.
        pickerBinding.takePhotoLayout.performClick()
        idle()
        assertEquals(listOf("take photo"), (host.requireActivity() as DialogHostActivity).picked)
        assertFalse(picker.isAdded)
    }

    @Test
    fun crossPromoReportsItsOpenPreviewsTheTappedScreenshotAndInstallsFromTheStore() {
        val dialog = show(SampleDialogs.crossPromo())
        val binding = bindingOf<DialogslibCrossPromoBinding>(dialog)
        val firebase = FirebaseAnalytics.getInstance(host.requireContext())
        // The open event carries the app name under "app", and it is awaited rather than checked
        // at once.
        awaitTrue { firebase.events.any { it.first == "cross_promo_dialog_open" && it.second?.getString("app") == "Photo Editor" } }

        // Tapping the second screenshot opens a preview fragment in the dialog's own child
        // manager.
        binding.recyclerViewSimilar.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val preview = dialog.childFragmentManager.fragments.single() as DialogslibCrossPromoPreviewFragment
        // The preview is expected to start at position 1, the screenshot that was tapped.
        assertEquals(1, (preview.binding.recyclerViewPreview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        binding.installButton.performClick()
        idle()
        val store = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.photoeditor", store.dataString)
        assertFalse(dialog.isAdded)
    }

    /**
     * Shown with a null tag, so dialogs are found through fm.fragments or by reference, never by
     * tag.
     */
    private fun show(dialog: DialogFragment) = dialog.also { it.show(fm, null) }

    /**
     * Runs every task queued on the main looper, such as fragment commits and dismissals.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles first so that show()'s transaction has created the view; `!!` fails if the root has no
     * data binding. T is taken from the caller's expected type, so a wrong type fails with a
     * ClassCastException where the result is used.
     */
    private fun <T : ViewDataBinding> bindingOf(dialog: DialogFragment): T {
        idle()
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }
}
