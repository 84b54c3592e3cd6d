/*
 * Decides whether to offer a rating prompt and, if so, records it as shown and opens one of two
 * dialog fragments. shouldShowRateDialog needs a SIM, a non-pro user, an unset stored flag and a
 * random draw within the configured percentage. showRateDialog checks none of these itself, so
 * calling shouldShowRateDialog first is what applies them. It then sets the flag, which makes
 * every later shouldShowRateDialog call return false, and draws again to pick the reward or
 * no-reward dialog. Both methods read config through one lazily created RateConfigSource held by
 * the object.
 */
package com.elvalia.dialogslib.rate

import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.rate.noreward.RateDialogNoRewardFragment
import com.elvalia.dialogslib.rate.reward.RateDialogWithRewardFragment
import common.RateConfigSource
import kotlin.random.Random
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import userdata.UserRepository

object RateDialogHelper {

    const val RATE_SP_KEY = "rateDialogHelper2"
    const val RATE_SHOWED_KEY = "RATE_SHOWED_KEY"

    /**
     * RateConfigSource is built on the first read of value and reused after that.
     */
    private val rateConfigProvider = lazy {
        RateConfigSource()
    }

    private val rateEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun shouldShowRateDialog(appContext: Context): Boolean {

        // Only devices with a SIM card get the dialog.
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simState = telephonyManager?.simState
        // A null manager means the telephony service is missing, and an unknown or absent SIM
        // state also ends the check.
        if (telephonyManager == null || simState == TelephonyManager.SIM_STATE_UNKNOWN || simState == TelephonyManager.SIM_STATE_ABSENT) {
            return false
        }

        val isPro = UserRepository.getInstance(appContext).isPro
        if (isPro) {
            return false
        }

        val rateShowed = appContext.getSharedPreferences(RATE_SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(RATE_SHOWED_KEY, false)
        if (rateShowed) {
            return false
        }

        // A missing percentage counts as 100, so everyone who passes the earlier checks gets the
        // dialog.
        val showPercentage = rateConfigProvider.value.config().showPercentage ?: 100L
        if (showPercentage <= 0) {
            return false
        }

        // chance is uniform over 1..100, so a percentage of 30 passes for draws 1..30. Any value
        // of 100 or more always passes.
        val chance = Random.nextInt(100) + 1
        return chance <= showPercentage

    }

    fun showRateDialog(
        appContext: Context,
        manager: FragmentManager,
        onRateNowClicked: () -> Unit
    ) {

        // The flag is set before the dialog is shown, so the prompt counts as shown even if show
        // later gives up on an IllegalStateException.
        appContext
            .getSharedPreferences(RATE_SP_KEY, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(RATE_SHOWED_KEY, true)
            .apply()

        // A missing reward percentage counts as 0, which always picks the no-reward dialog.
        val showPercentage = rateConfigProvider.value.config().dialogWithRewardPercentage ?: 0L
        if (showPercentage <= 0) {
            RateDialogNoRewardFragment.newInstance(onRateNowClicked)
                .show(manager, null)
        } else {
            val chance = Random.nextInt(100) + 1
            // With a percentage of 25, draws 1..25 pick the reward dialog and 26..100 pick the
            // other.
            if (chance <= showPercentage) {
                RateDialogWithRewardFragment.newInstance(onRateNowClicked)
                    .show(manager, null)
            } else {
                RateDialogNoRewardFragment.newInstance(onRateNowClicked)
                    .show(manager, null)
            }
        }
    }

}
