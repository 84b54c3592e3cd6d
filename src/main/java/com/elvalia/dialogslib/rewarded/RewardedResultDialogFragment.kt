/*
 * Shows a non-cancelable wide dialog that reports whether a rewarded unlock succeeded or failed,
 * chosen by an int argument. onViewCreated fills the title, the info text and an animated icon, or
 * dismisses the dialog at once for any other value. The close icon only sends a dismiss event to a
 * parent fragment that implements the listener, so closing is left to that parent. show swallows
 * IllegalStateException, so a failed show leaves no dialog and does not crash.
 */
package com.elvalia.dialogslib.rewarded

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogRewardedResultBinding

/** Argument key of the reward result: 1 when earned, 2 when failed. */
internal const val KEY_IS_REWARD_EARNED = "KEY_IS_REWARD_EARNED"

class RewardedResultDialogFragment : DialogFragment() {

    private val binding by FragmentBindingDelegate<DialogRewardedResultBinding>(
        R.layout.dialog_rewarded_result
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog; only code can dismiss it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.WideDialog)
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
        // A null arguments Bundle gives null and a missing key gives 0, so both fall through to
        // else.
        when (arguments?.getInt(KEY_IS_REWARD_EARNED)) {
            1 -> { //Completed
                binding.textViewTitle.text = requireContext().getString(R.string.segmentationuilib_congrats)
                binding.textViewInfo.text = requireContext().getString(R.string.segmentationuilib_premium_items_unlocked)
                // The as? cast leaves the icon static when the drawable is not an
                // AnimatedVectorDrawable.
                binding.imageIcon.setImageResource(R.drawable.ic_animated_check)
                (binding.imageIcon.drawable as? AnimatedVectorDrawable)?.start()
            }
            2 -> { //Failed
                binding.textViewTitle.text = requireContext().getString(R.string.segmentationuilib_oops)
                binding.textViewInfo.text = requireContext().getString(R.string.segmentationuilib_unlock_failed)
                binding.imageIcon.setImageResource(R.drawable.ic_animated_cross)
                (binding.imageIcon.drawable as? AnimatedVectorDrawable)?.start()
            }
            else -> {
                // The close listener below is still attached after this call, while the dismissal
                // goes ahead.
                dismissAllowingStateLoss()
            }
        }
        binding.imageCancel.setOnClickListener {
            (parentFragment as? RewardedResultDialogListener)
                ?.onRewardedResultDialogEvent(RewardedResultDialogEvent.DismissEvent)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (exception: IllegalStateException) {
            // The dialog is silently skipped when it cannot be shown.
        }
    }
}
