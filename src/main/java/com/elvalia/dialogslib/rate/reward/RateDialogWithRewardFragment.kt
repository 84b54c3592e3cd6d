/*
 * Shows a five-star rating dialog with a reward, which the back key and outside taps can't close.
 * At first the stars are shown and none is marked. Any star click marks that star, hides the stars
 * and reveals the reward through the binding's state. The fifth star also runs the caller's
 * callback, shows a thank-you toast, dismisses and logs. The button dismisses and logs a cancel
 * event, and the close button only dismisses. Events go through logEventWithReward under the same
 * names the no-reward dialog uses. The callback is a plain property set by newInstance and cleared
 * in onDestroyView, so a restored fragment has none.
 */
package com.elvalia.dialogslib.rate.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogslibRateBinding
import common.AnalyticsLogger
import timber.log.Timber

class RateDialogWithRewardFragment : DialogFragment() {

    private val binding by FragmentBindingDelegate<DialogslibRateBinding>(R.layout.dialogslib_rate)

    var onRateNowClicked: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so only the button, close button or star 5 can dismiss the
        // dialog.
        isCancelable = false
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

        binding.star1View.setOnClickListener {
            onRatingSelected(1)
        }

        binding.star2View.setOnClickListener {
            onRatingSelected(2)
        }

        binding.star3View.setOnClickListener {
            onRatingSelected(3)
        }

        binding.star4View.setOnClickListener {
            onRatingSelected(4)
        }

        binding.star5View.setOnClickListener {
            onRatingSelected(5)
            // A throw from the callback or toast is logged and skips the toast, while dismiss and
            // the analytics event still run.
            try {
                onRateNowClicked?.invoke()
                showThankYouToast()
            } catch (exception: Exception) {
                Timber.e(exception)
            }
            dismiss()
            AnalyticsLogger.logEventWithReward("rate_dialog_no_btn_rate_clicked")
        }

        binding.button.setOnClickListener {
            dismiss()
            AnalyticsLogger.logEventWithReward("rate_dialog_no_btn_cancel_clicked")
        }

        binding.closeButton.setOnClickListener {
            // Unlike the button, this dismisses without logging any event.
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment stops holding the caller's lambda after its view is destroyed.
        onRateNowClicked = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reward stays hidden until a star is picked. -1 picks no star; the listeners'
        // ratings 1..5 are the binding's star indexes 0..4.
        binding.setRateState(RateState(clickIndex = -1, areStarsVisible = true))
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
        // Any rating from 1 to 5 hides the stars and shows the reward. Bindings run at once so the
        // state shows before star 5 dismisses.
        binding.setRateState(RateState(clickIndex = rating - 1, areStarsVisible = false))
        binding.executePendingBindings()
    }

    private fun showThankYouToast() {
        // With no context after detach, the toast is skipped.
        context?.applicationContext?.let { applicationContext ->
            Toast.makeText(applicationContext, R.string.twitter_thank_you, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun newInstance(onRateNowClicked: () -> Unit): RateDialogWithRewardFragment {
            return RateDialogWithRewardFragment().apply {
                // Kept only in memory, not in arguments, so a system-recreated fragment starts
                // with a null callback.
                this.onRateNowClicked = onRateNowClicked
            }
        }
    }
}
