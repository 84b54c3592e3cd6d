/*
 * Shows a full-screen dialog with a ViewPager of PromotionItem pages and one shared action button.
 * onCreate reads the items and gets the activity-scoped PromotionsViewModel, then starts its
 * PromotionTimer; onActivityCreated then observes the view model's live data. onViewCreated builds
 * the adapter and the per-item colour and text lists for page-change listeners, installs a
 * fixed-speed scroller and posts the auto scroller's runnable; onDestroy clears that handler.
 */
package com.elvalia.dialogslib.promotefeaturefull

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.elvalia.dialogslib.FragmentBindingDelegate
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogPromoteFeatureFullBinding

class PromoteFeatureFullScreenDialog : DialogFragment() {

    // bindings
    private val bindingDelegate = FragmentBindingDelegate<DialogPromoteFeatureFullBinding>(R.layout.dialog_promote_feature_full)
    val binding by bindingDelegate

    // promotion view pager
    var promotions: ArrayList<PromotionItem>? = null
    var viewModel: PromotionsViewModel? = null
    var adapter: PromotionPagerAdapter? = null
    /**
     * Kept for the dialog's lifetime so onDestroy clears the same handler the first scroll was
     * posted to.
     */
    val autoScroller: AutoScroller = AutoScroller()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so viewModel is already assigned when the observer is attached.
        viewModel?.liveData?.observe(
            this,
            PromotionsObserver(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        promotions = arguments
            ?.getParcelableArrayList<PromotionItem>("KEY_BUNDLE_PROMOTIONS") ?: ArrayList()

        // Scoped to the activity, so the same instance is returned while that activity lives,
        // including after this dialog is recreated.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(PromotionsViewModel::class.java)

        viewModel?.timerThread = PromotionTimer(viewModel!!)
        viewModel?.timerThread?.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onDestroy() {
        autoScroller.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PromotionPagerAdapter(promotions ?: ArrayList())
        binding.viewPagerPromotion.adapter = adapter
        // Keeps up to three pages on each side of the current one attached instead of rebuilding
        // them.
        binding.viewPagerPromotion.offscreenPageLimit = 3

        // colors and texts follow the order of promotions, so entry n is derived from
        // promotions[n].
        val colors = mutableListOf<Int>()
        promotions?.forEach {
            colors.add(ContextCompat.getColor(binding.root.context, it.buttonColorRes))
        }

        val texts = mutableListOf<String>()
        promotions?.forEach {
            texts.add(getString(it.buttonTextRes))
        }

        binding.viewPagerPromotion.addOnPageChangeListener(ButtonColorPageListener(binding.layoutActionButton, colors))
        binding.viewPagerPromotion.addOnPageChangeListener(TextPageListener(binding.textViewAction, texts))
        // Sets the first item's text directly before any page-change callback runs; with no items
        // the text is set to null.
        binding.textViewAction.text = promotions?.firstOrNull()?.let { getString(it.buttonTextRes) }

        // assign on click listeners
        binding.apply {
            layoutContent.setOnClickListener { dismissAllowingStateLoss() }
            layoutActionButton.setOnClickListener { dismissAllowingStateLoss() }
        }

        // replace the view pager's scroller with a custom one through reflection
        val scroller = FixedSpeedScroller(
            binding.root.context,
            AccelerateDecelerateInterpolator()
        )
        // Looks up the ViewPager field "mScroller" and replaces it with the fixed-speed scroller. If
        // the lookup or assignment throws, the exception is swallowed and the default scroller
        // stays.
        ViewPager::class.java.apply {
            try {
                val mScroller = getDeclaredField("mScroller")
                mScroller.isAccessible = true
                mScroller.set(binding.viewPagerPromotion, scroller)
            } catch (ignored: NoSuchFieldException) {
            } catch (ignored: IllegalArgumentException) {
            } catch (ignored: IllegalAccessException) {
            }
        }

        //Set Auto Slider
        autoScroller.viewPager = binding.viewPagerPromotion
        // When scrollRunnable is null nothing is posted; otherwise it first runs 2000 ms after the
        // view is created.
        autoScroller.scrollRunnable?.let {
            autoScroller.handler.postDelayed(it, 2000)
        }
    }

    /**
     * Supplies the full-screen modal style that DialogFragment uses when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.BaseFullScreenDialogModal
    }
}
