/*
 * Walks through the dialogs library's dialogs inside the host from openDialogHost. open shows a
 * dialog on the host's child fragment manager and idles the looper. It takes the last fragment as
 * the shown dialog, prints and screenshots its window, taps through the dialog's data binding,
 * then reports and clears what the host collected. The first open passes null because
 * RateDialogHelper has already put the rate dialog on fm. Each step relies on fm.fragments.last()
 * being the newest dialog, so the order of calls matters.
 */
package tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.elvalia.dialogslib.DialogHostActivity
import com.elvalia.dialogslib.SampleDialogs
import com.elvalia.dialogslib.databinding.DialogContinueEditingBinding
import com.elvalia.dialogslib.databinding.DialogNativeAdBasicActionBottomBinding
import com.elvalia.dialogslib.databinding.DialogPickerOptionsBinding
import com.elvalia.dialogslib.databinding.DialogProBinding
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureBinding
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureFullBinding
import com.elvalia.dialogslib.databinding.DialogRewardedResultBinding
import com.elvalia.dialogslib.databinding.DialogUpdateAppBinding
import com.elvalia.dialogslib.databinding.DialogslibCrossPromoBinding
import com.elvalia.dialogslib.databinding.DialogslibRateBinding
import com.elvalia.dialogslib.databinding.DialogslibRateNoRewardBinding
import com.elvalia.dialogslib.openDialogHost
import com.elvalia.dialogslib.pickeroptionsdialog.PickerOptionsDialog
import com.elvalia.dialogslib.rate.RateDialogHelper
import com.elvalia.dialogslib.rate.reward.RateDialogWithRewardFragment
import com.google.firebase.analytics.FirebaseAnalytics
import common.AnalyticsLogger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.awaitTrue
import java.io.File
import java.time.Duration

/**
 * The dialogs library's example (see README): in a plain host activity it opens each dialog of the
 * library in turn through the library's own calls, prints the texts it shows, saves a PNG of it
 * (in dialogs/, or the dialogs.dir property), taps its main button and prints what that did.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogsExample {

    /**
     * JUnit makes a new instance for each test, so every test gets its own host.
     */
    private val host = openDialogHost()
    /**
     * A getter, so each use reads the host's current child fragment manager.
     */
    private val fm get() = host.childFragmentManager
    /**
     * A relative path resolves against the working directory; mkdirs leaves an existing folder as
     * it is.
     */
    private val dir = File(System.getProperty("dialogs.dir") ?: "dialogs").absoluteFile.apply { mkdirs() }

    @Test
    fun openEachDialog() {
        RateDialogHelper.showRateDialog(host.requireContext(), fm) { println("  the caller's rate-now callback ran") }
        open<DialogslibRateNoRewardBinding>("rate", null) { it.star4View.performClick(); it.star5View.performClick() }
        open<DialogslibRateBinding>("rate-with-reward", RateDialogWithRewardFragment.newInstance {}) {
            it.star3View.performClick()
        }
        open<DialogUpdateAppBinding>("update", SampleDialogs.update()) { it.firstLayout.performClick() }
        open<DialogProBinding>("pro", SampleDialogs.pro()) { it.firstRelativeLayout.performClick() }
        open<DialogPromoteFeatureBinding>("promote-feature", SampleDialogs.promoteFeature()) { it.contentLayout.performClick() }
        open<DialogPromoteFeatureFullBinding>("promote-feature-full", SampleDialogs.promoteFeatureFull()) {
            it.layoutActionButton.performClick()
        }
        val sheet = SampleDialogs.nativeAdSheet { println("  the primary action's listener ran") }
        open<DialogNativeAdBasicActionBottomBinding>("native-ad-sheet", sheet) { it.primaryActionLayout.performClick() }
        open<DialogRewardedResultBinding>("rewarded-result", SampleDialogs.rewardedResult()) { it.imageCancel.performClick() }
        open<DialogContinueEditingBinding>("continue-editing", SampleDialogs.continueEditing()) {
            it.saveToGalleryLayout.performClick()
        }
        open<DialogPickerOptionsBinding>("picker", PickerOptionsDialog()) { it.takePhotoLayout.performClick() }
        open<DialogslibCrossPromoBinding>("cross-promo", SampleDialogs.crossPromo()) {
            // Position 1 is the second screenshot in the list; !! fails if that row has not been
            // laid out yet.
            it.recyclerViewSimilar.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The preview is shown through a fragment transaction, so the looper must idle before
            // the child fragment manager holds it.
            settle()
            // fm.fragments.last() is still the cross-promo dialog here; single() fails unless
            // exactly one child fragment is on it.
            val preview = fm.fragments.last().childFragmentManager.fragments.single() as DialogFragment
            println("  the second screenshot opened ${preview.javaClass.simpleName}")
            save("cross-promo-preview", preview.requireDialog().window!!.decorView)
            it.installButton.performClick()
            // The install button starts an activity from the host's activity; the printed data
            // string is where that intent points.
            println("  install started: ${shadowOf(host.requireActivity()).nextStartedActivity.dataString}")
        }
        println("Analytics events recorded: ${AnalyticsLogger.events}")
        val firebase = FirebaseAnalytics.getInstance(host.requireContext())
        // The open event may be logged by later looper work, so awaitTrue idles and polls the
        // analytics stub for up to 3 s.
        awaitTrue { firebase.events.any { it.first == "cross_promo_dialog_open" } }
        // last picks the most recent open event; its params Bundle may be null, hence the safe
        // call.
        val crossPromoOpen = firebase.events.last { it.first == "cross_promo_dialog_open" }
        println("EventBox sent to Firebase: ${crossPromoOpen.first} app=${crossPromoOpen.second?.getString("app")}")
    }

    /** Shows [dialog] (or the one the library just showed), prints and saves it, then taps with [tap]. */
    private fun <T : ViewDataBinding> open(name: String, dialog: DialogFragment?, tap: (T) -> Unit) {
        // With null nothing new is shown: the dialog already on fm is used.
        dialog?.show(fm, name)
        settle()
        // This holds only because every earlier dialog was closed by its tap or dismissed below.
        val shown = fm.fragments.last() as DialogFragment
        println("== $name: ${shown.javaClass.simpleName}")
        val window = shown.requireDialog().window!!.decorView
        printTexts(window)
        save(name, window)
        // getBinding gives null for a view not inflated through data binding, and !! then fails; a
        // wrong T fails with a cast error inside tap.
        tap(DataBindingUtil.getBinding(shown.requireView())!!)
        settle()
        // isAdded tells whether the tap dismissed the dialog; one still shown is printed again and
        // dismissed with state loss allowed, so the next open starts from a clear fm.
        if (shown.isAdded) {
            println("  after the tap it shows:")
            printTexts(window)
            shown.dismissAllowingStateLoss()
            settle()
        } else {
            println("  the tap closed it")
        }
        val picked = (host.requireActivity() as DialogHostActivity).picked
        // Only non-empty lists are printed, and both are cleared after, so each dialog reports
        // just what its own tap caused.
        for (got in listOf(host.events, picked).filter { it.isNotEmpty() }) println("  the host got: $got")
        host.events.clear()
        picked.clear()
    }

    private fun save(name: String, window: View) {
        // The size comes from the last layout pass; a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File(dir, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $png")
    }

    /**
     * Advances the paused clock 500 ms, running everything due in that time, such as pending show
     * and dismiss transactions.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun printTexts(view: View) {
        // A hidden view's whole subtree is skipped, so only visible text is printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
