package com.elvalia.dialogslib.rate.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import bindingdelegate.FragmentViewBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogslibRateBinding
import common.AnalyticsLogger
import rewardstate.RateState
import timber.log.Timber

class RateDialogWithRewardFragment : DialogFragment() {

    private val binding by FragmentViewBindingDelegate<DialogslibRateBinding>(R.layout.dialogslib_rate)

    var onRateNowClicked: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back button and outside taps can't close it. Only the dialog's buttons dismiss it.
        isCancelable = false
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged only on first creation, not when the fragment is restored.
        if (savedInstanceState == null)
            AnalyticsLogger.logEventWithReward("rate_dialog_view")

        binding.rateWithRewardStar1.setOnClickListener {
            onRatingSelected(1)
        }

        binding.rateWithRewardStar2.setOnClickListener {
            onRatingSelected(2)
        }

        binding.rateWithRewardStar3.setOnClickListener {
            onRatingSelected(3)
        }

        binding.rateWithRewardStar4.setOnClickListener {
            onRatingSelected(4)
        }

        binding.rateWithRewardStar5.setOnClickListener {
            onRatingSelected(5)
            // If the callback throws, the toast is skipped and the exception is logged. Dismissal
            // and the event below still run.
            try {
                onRateNowClicked?.invoke()
                showThankYouToast()
            } catch (exception: Exception) {
                Timber.e(exception)
            }
            dismiss()
            AnalyticsLogger.logEventWithReward("rate_dialog_no_btn_rate_clicked")
        }

        binding.rateWithRewardBtn.setOnClickListener {
            dismiss()
            AnalyticsLogger.logEventWithReward("rate_dialog_no_btn_cancel_clicked")
        }

        // This closes the dialog without logging an event, unlike the other button.
        binding.rateWithRewardCloseBtn.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The callback isn't kept in arguments. A fragment restored by the framework has none, so
        // star 5 then only dismisses.
        onRateNowClicked = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reward stays hidden until a star is picked. -1 is outside the 1..5 range the
        // listeners pass.
        binding.rateWithRewardState = RateState(rating = -1, showReward = false)
        binding.executePendingBindings()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (exception: IllegalStateException) {
            // The dialog is skipped when the fragment manager can't show it.
        }
    }

    private fun onRatingSelected(rating: Int) {
        // Any rating from 1 to 5 turns on showReward. Bindings run at once so the state shows
        // before star 5 dismisses.
        binding.rateWithRewardState = RateState(rating = rating, showReward = true)
        binding.executePendingBindings()
    }

    private fun showThankYouToast() {
        // Uses the application context. Nothing is shown once the fragment is detached.
        context?.applicationContext?.let { applicationContext ->
            Toast.makeText(applicationContext, R.string.twitter_thank_you, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun newInstance(onRateNowClicked: () -> Unit): RateDialogWithRewardFragment {
            return RateDialogWithRewardFragment().apply {
                this.onRateNowClicked = onRateNowClicked
            }
        }
    }
}
