package com.elvalia.dialogslib.promotefeaturefull

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.Scroller
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** The countdown before the full-screen promotion can be closed. */
class PromotionState(@JvmField val countdown: Int, @JvmField val showingState: ShowingState) {
    enum class ShowingState { COUNTING, COMPLETED }
}

class PromotionsViewModel : ViewModel() {
    val liveData = MutableLiveData<PromotionState>()
    var timerThread: Thread? = null
}

/** Counts down from [SECONDS], one second at a time, then completes. */
class PromotionTimer(private val viewModel: PromotionsViewModel) : Thread() {
    override fun run() {
        for (second in SECONDS downTo 1) {
            viewModel.liveData.postValue(PromotionState(second, PromotionState.ShowingState.COUNTING))
            sleep(1000)
        }
        viewModel.liveData.postValue(PromotionState(0, PromotionState.ShowingState.COMPLETED))
    }

    companion object {
        const val SECONDS = 3
    }
}

class PromotionsObserver(private val dialog: PromoteFeatureFullScreenDialog) : Observer<PromotionState> {
    override fun onChanged(value: PromotionState) {
        dialog.binding.setPromotionState(value)
    }
}

/** One page per promotion, showing its picture. */
class PromotionPagerAdapter(private val promotions: ArrayList<PromotionItem>) : PagerAdapter() {
    override fun getCount() = promotions.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        ImageView(container.context).apply {
            setImageResource(promotions[position].drawableRes)
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

/** Moves the pager to its next page every two seconds, back to the first after the last. */
class AutoScroller {
    val handler = Handler(Looper.getMainLooper())
    var viewPager: ViewPager? = null
    val scrollRunnable = object : Runnable {
        override fun run() {
            val pager = viewPager ?: return
            val count = pager.adapter?.count ?: 0
            if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
            handler.postDelayed(this, 2000)
        }
    }
}

/** A pager scroller whose page changes always take one second. */
class FixedSpeedScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, 1000)
    }
}

/** Gives the action button the colour of the page shown. */
class ButtonColorPageListener(private val view: View, private val colors: List<Int>) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        view.setBackgroundColor(colors[position])
    }
}

/** Gives the action button the text of the page shown. */
class TextPageListener(private val textView: TextView, private val texts: List<String>) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        textView.text = texts[position]
    }
}
