/*
 * Shows a bottom-sheet dialog with a primary action, a secondary action and a native ad slot,
 * configured by a BasicActionDialogConfig read from the fragment arguments. The ad slot follows
 * the flow from AdControllerProvider: each Available holder inflates and binds a fresh
 * NativeAdView into adContainer, and NotLoaded empties and hides it. When shouldDetectAction is
 * true, the show listener captures the sheet's BottomSheetBehavior, starts it hidden and expands
 * it after the configured delay. An action click then collapses the sheet, and bottomSheetCallback
 * turns that collapse into hidden. onPause tears this down and dismisses the dialog, so the sheet
 * never outlives a pause.
 */
package com.elvalia.dialogslib.nativeadbasic

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.adlib.AdControllerProvider
import com.elvalia.adlib.formats.nativead.NativeAdHolder
import com.elvalia.adlib.formats.nativead.NativeAdViewBinder
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.basic.BasicActionDialogConfig
import com.elvalia.dialogslib.basic.BasicActionDialogViewState
import com.elvalia.dialogslib.databinding.DialogNativeAdBasicActionBottomBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BasicNativeAdActionBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Callers can assign this, but onCreate replaces it with the parcelable stored under
     * KEY_BUNDLE_BASIC_CONFIG, which is null when there are no arguments.
     */
    var config: BasicActionDialogConfig? = null

    private val binding by FragmentBindingDelegate<DialogNativeAdBasicActionBottomBinding>(R.layout.dialog_native_ad_basic_action_bottom)

    /**
     * Set only in the show listener when shouldDetectAction is true, and cleared in onPause; while
     * it is null, state checks here read null and state writes are skipped.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Registered on adContainer's view tree observer from the show listener and removed in
     * onPause.
     */
    private val layoutListener = BottomSheetLayoutListener(this)

    /**
     * The action click handlers move the sheet to STATE_COLLAPSED, and this callback is what
     * carries it on to hidden.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A collapsed sheet is hidden right away
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // Collection runs in lifecycleScope, so it is cancelled when the fragment is destroyed; a
        // missing provider instance fails the coroutine with IllegalStateException.
        lifecycleScope.launch {
            val adProvider = AdControllerProvider.instance
                ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
            val nativeAdLiveData = adProvider.getNativeAd()
            nativeAdLiveData.collect { nativeAdHolder ->
                when (nativeAdHolder) {
                    is NativeAdHolder.Available -> {
                        // Falls back to the library's app-install layout when config gives no
                        // nativeAdLayout; the cast requires that layout's root to be a
                        // NativeAdView.
                        val adView =
                            layoutInflater
                                .inflate(
                                    config?.nativeAdLayout
                                        ?: R.layout.admob_native_ad_app_install_dialog,
                                    null
                                ) as NativeAdView
                        NativeAdViewBinder.bind(
                            nativeAdHolder.ad,
                            adView,
                            config?.nativeAdTextColor
                                ?: Color.WHITE
                        )

                        // Clearing first keeps at most one ad view in the container when the flow
                        // emits several Available holders.
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(adView)
                        binding.adContainer.visibility = View.VISIBLE
                    }
                    // Drops any earlier ad and uses GONE so the empty slot takes no space.
                    NativeAdHolder.NotLoaded -> {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
        config = arguments?.getParcelable(
            "KEY_BUNDLE_BASIC_CONFIG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding.primaryActionLayout.setOnClickListener {
            // Only an explicit false skips detection; a null config or a null shouldDetectAction
            // takes the else branch.
            if (config?.shouldDetectAction == false) {
                config?.primaryButtonListener?.invoke()
            } else {
                // Taps while the sheet is hidden or collapsed are ignored, so a second tap after
                // collapsing does not fire the listener again; with no behavior both checks are
                // false and the tap goes through.
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN ||
                    bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
                ) {
                    return@setOnClickListener
                }

                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                config?.primaryButtonListener?.invoke()
            }
        }

        // Same rules as the primary action, applied to the secondary listener.
        binding.secondaryActionLayout.setOnClickListener {
            if (config?.shouldDetectAction == false) {
                config?.secondaryButtonListener?.invoke()
            } else {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN ||
                    bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
                ) {
                    return@setOnClickListener
                }

                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                config?.secondaryButtonListener?.invoke()
            }
        }

        dialog?.setOnShowListener {
            if (config?.shouldDetectAction == true) {
                binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

                val bottomSheetDialog = it as BottomSheetDialog

                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                bottomSheetBehavior = bottomSheet?.let { sheet -> BottomSheetBehavior.from(sheet) }

                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
                    bottomSheetBehavior?.skipCollapsed = true
                    // Starting hidden keeps the sheet off screen until the delayed expansion
                    // below; the peek height of 100 is in pixels.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    bottomSheetBehavior?.setPeekHeight(100)
                }
            }

            // Expands after config.showDelay milliseconds, or 5000 with no config; when detection
            // is off the behavior is never set, and after onPause it is null, so in those cases
            // the run does nothing.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                },
                config?.showDelay ?: 5000
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the bound ad view from the container before the fragment's view is torn down.
        binding.adContainer.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewState(
            BasicActionDialogViewState(
                basicActionDialogConfig = config
            )
        )
        // Applies the view state right away instead of at the next frame, so texts from config are
        // in place immediately.
        binding.executePendingBindings()
    }

    /**
     * If FragmentManager throws IllegalStateException, such as after its state is saved, the
     * exception is swallowed and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (_: IllegalStateException) {
        }
    }

    override fun onPause() {
        // Removes the callback and the layout listener and forgets the behavior, so click checks
        // and the pending delayed expansion find no behavior once the dialog is dismissed.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = null
        binding.adContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
