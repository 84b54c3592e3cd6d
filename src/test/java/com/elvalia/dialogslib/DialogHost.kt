/*
 * Supplies the host that the dialog tests show dialogs from. openDialogHost builds a
 * DialogHostActivity and commits a DialogHostFragment into it at once, and the tests show each
 * dialog on that fragment's child fragment manager. Both hosts implement listener interfaces and
 * only record what they receive: picks in the activity and events in the fragment. Tests then
 * assert on those lists. SampleDialogs builds each dialog with its content already placed in an
 * arguments Bundle under a fixed key.
 */
package com.elvalia.dialogslib

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.elvalia.dialogslib.basic.BasicActionDialogConfig
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment
import com.elvalia.dialogslib.crosspromo.ui.main.DialogslibCrossPromoData
import com.elvalia.dialogslib.crosspromo.ui.main.DialogslibCrossPromoDialogFragment
import com.elvalia.dialogslib.nativeadbasic.BasicNativeAdActionBottomDialogFragment
import com.elvalia.dialogslib.pickeroptionsdialog.PickerOptionSelectListener
import com.elvalia.dialogslib.pro.ProBottomDialog
import com.elvalia.dialogslib.pro.ProDialogConfig
import com.elvalia.dialogslib.promotefeaturebottom.PromoteFeatureBottomDialogFragment
import com.elvalia.dialogslib.promotefeaturebottom.PromoteFeatureItem
import com.elvalia.dialogslib.promotefeaturefull.PromoteFeatureFullScreenDialog
import com.elvalia.dialogslib.promotefeaturefull.PromotionItem
import com.elvalia.dialogslib.rewarded.RewardedResultDialogEvent
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment
import com.elvalia.dialogslib.rewarded.RewardedResultDialogListener
import com.elvalia.dialogslib.updateapp.UpdateAppDialogConfig
import com.elvalia.dialogslib.updateapp.UpdateAppDialogEvent
import com.elvalia.dialogslib.updateapp.UpdateAppDialogFragment
import com.elvalia.dialogslib.updateapp.UpdateAppDialogListener
import com.elvalia.dialogslib.updateapp.UpdateType
import org.robolectric.Robolectric

/** A plain activity that opens the library's dialogs; it is the photo picker's listener. */
class DialogHostActivity : AppCompatActivity(), PickerOptionSelectListener {
    /**
     * Pick labels in call order; tests compare it with a whole list, so order and repeats matter.
     */
    val picked = mutableListOf<String>()

    override fun onTakePhotoSelected() {
        picked += "take photo"
    }

    override fun onSelectPhotoSelected() {
        picked += "select photo"
    }
}

/** A plain fragment of that activity, the parent the update and rewarded-result dialogs report to. */
class DialogHostFragment : Fragment(), UpdateAppDialogListener, RewardedResultDialogListener {
    /**
     * Holds both UpdateAppDialogEvent and RewardedResultDialogEvent values, hence Any; entries
     * stay in arrival order.
     */
    val events = mutableListOf<Any>()

    override fun onUpdateSelected(event: UpdateAppDialogEvent) {
        events += event
    }

    override fun onRewardedResultDialogEvent(event: RewardedResultDialogEvent) {
        events += event
    }
}

/** Starts the host activity with its host fragment. */
fun openDialogHost(): DialogHostFragment {
    // setup() drives the activity through create, start and resume before the fragment is added.
    val activity = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
    return DialogHostFragment().also {
        // commitNow adds the fragment before it returns, so its childFragmentManager is ready for
        // show() straight away.
        activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow()
    }
}

/** The library's dialogs with sample content in their arguments, as an app opens them. */
object SampleDialogs {
    fun update() = UpdateAppDialogFragment().withArgs {
        putParcelable(
            "KEY_BUNDLE_UPDATE_CONFIG",
            UpdateAppDialogConfig(UpdateType.OPTIONAL_UPDATE, R.drawable.ic_crop_24px, R.string.app_name, null)
        )
    }

    /**
     * A title, two item lines and two button labels; DialogsTest expects the title and both items
     * back as shown text.
     */
    fun pro() = ProBottomDialog().withArgs {
        putSerializable(
            "KEY_BUNDLE_PRO_CONFIG",
            ProDialogConfig("QR Scanner", listOf("No ads", "Unlimited history"), "Go pro", "Not now")
        )
    }

    fun promoteFeature() = PromoteFeatureBottomDialogFragment().withArgs {
        putParcelable(
            "KEY_BUNDLE_ACTION_ARRAY",
            PromoteFeatureItem(
                R.drawable.ic_magic_black_24dp, R.color.colorActionPrimaryDefault, R.string.magic, R.string.install,
                android.R.color.white
            )
        )
    }

    /**
     * Two pages give the full-screen pager a second page to move to; DialogsTest expects page 1 to
     * show "Sketch" after 2100 ms of looper time.
     */
    fun promoteFeatureFull() = PromoteFeatureFullScreenDialog().withArgs {
        putParcelableArrayList(
            "KEY_BUNDLE_PROMOTIONS",
            arrayListOf(
                PromotionItem(R.drawable.ic_magic_black_24dp, R.string.magic, R.color.colorActionPrimaryDefault),
                PromotionItem(R.drawable.ic_sketch, R.string.sketch, R.color.colorActionPrimaryDefault)
            )
        )
    }

    /**
     * onPrimary travels inside the config, so a test sees the primary button's click without
     * reaching into the dialog.
     */
    fun nativeAdSheet(onPrimary: () -> Unit) = BasicNativeAdActionBottomDialogFragment().withArgs {
        putParcelable(
            "KEY_BUNDLE_BASIC_CONFIG",
            BasicActionDialogConfig(
                R.string.app_name, null, R.string.install, android.R.color.white, R.string.update_app_later,
                android.R.color.black, primaryButtonListener = onPrimary
            )
        )
    }

    /**
     * With 1 stored under KEY_IS_REWARD_EARNED, DialogsTest expects the "Congratulations" title.
     */
    fun rewardedResult() = RewardedResultDialogFragment().withArgs { putInt("KEY_IS_REWARD_EARNED", 1) }

    /**
     * Three action names give the continue-editing list three items, the count DialogsTest checks.
     */
    fun continueEditing() = ContinueEditingDialogFragment().withArgs {
        putStringArrayList("KEY_BUNDLE_ACTION_ARRAY", arrayListOf("CROP", "TEXT", "STICKER"))
    }

    /**
     * The package name ends up in the market link that DialogsTest expects the install button to
     * open.
     */
    fun crossPromo() = DialogslibCrossPromoDialogFragment().withArgs {
        putParcelable("KEY_CROSS_PROMO_DATA", DialogslibCrossPromoData("Photo Editor", "com.example.photoeditor"))
    }

    /**
     * Replaces the dialog's arguments with a new Bundle filled by put and returns the same dialog,
     * so each sample is one expression; it runs before show, while the dialog is still unattached.
     */
    private fun <T : DialogFragment> T.withArgs(put: Bundle.() -> Unit) = apply { arguments = Bundle().apply(put) }
}
