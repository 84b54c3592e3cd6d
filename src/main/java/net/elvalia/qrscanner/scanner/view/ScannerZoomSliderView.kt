/*
 * Wraps a zoom slider and its increase and decrease icons in a frame inflated from a layout
 * resource. The inner slider's change and touch events are passed on to the two public listener
 * properties. onLayout sizes the slider to the height left after both icons and margins.
 * setSliderValues checks the range it is given, then applies it and shows the controls, or hides
 * them when the range is unusable or applying it throws.
 */
package net.elvalia.qrscanner.scanner.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.slider.Slider
import errorreporter.ErrorReporter
import net.elvalia.qrscanner.databinding.LayoutZoomSliderBinding
import qr.code.scanner.barcode.reader.R

class ScannerZoomSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {


    private val binding: LayoutZoomSliderBinding

    private val sliderMarginTopBottom: Int

    /**
     * Read on every touch event, so it can be set or replaced at any time after construction; null
     * drops the events.
     */
    var sliderTouchListener: Slider.OnSliderTouchListener? = null

    /**
     * Read on every value change, so null drops the changes; fromUser tells drags apart from
     * values set through setSliderValues.
     */
    var sliderOnChangeListener: Slider.OnChangeListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_zoom_slider, this, true)
        binding = LayoutZoomSliderBinding.bind(view)

        // Subtracted twice in onLayout, once above and once below the slider.
        sliderMarginTopBottom = context.resources.getDimensionPixelSize(R.dimen.margin_slider_top_bottom)

        binding.slider.addOnChangeListener { slider, value, fromUser ->
            sliderOnChangeListener?.onValueChange(slider, value, fromUser)
        }
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                sliderTouchListener?.onStartTrackingTouch(slider)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                sliderTouchListener?.onStopTrackingTouch(slider)
            }
        })
    }

    /**
     * Hides the slider and both icons together, while the frame itself keeps its own visibility.
     */
    private fun setVisibility(visible: Boolean) {
        binding.slider.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imageViewIncrease.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imageViewDecrease.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only when bounds change, so re-layout after assigning params does not repeat it;
        // e.g. height 600, icons 48 each, margin 16 gives 600-48-48-32 = 472.
        if (changed) {
            val increaseHeight = binding.imageViewIncrease.measuredHeight
            val decreaseHeight = binding.imageViewDecrease.measuredHeight

            // The slider is drawn rotated, so its width spans the free vertical space
            val sliderHeight = height - increaseHeight - decreaseHeight - (2 * sliderMarginTopBottom)

            val lp = binding.slider.layoutParams as LayoutParams
            lp.width = sliderHeight
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT

            binding.slider.layoutParams = lp
        }
    }

    /**
     * Example: value 5, from 1, to 10 shows the slider, while to 0, from 10 with to 10, or value
     * 11 each hides it.
     */
    fun setSliderValues(value: Int, from: Int, to: Int) {
        try {
            if (to == 0) {
                setVisibility(false)
                return
            }

            if (to <= from || value !in from..to) {
                setVisibility(false)
                return
            }

            binding.slider.valueFrom = from.toFloat()
            binding.slider.valueTo = to.toFloat()
            binding.slider.value = value.toFloat()

            setVisibility(true)
        } catch (initialThrowable: Throwable) {
            setVisibility(false)
            if (ErrorReporter.listener == null) {
                Log.e(
                    "LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?",
                )
            }
            ErrorReporter.listener?.reportError(initialThrowable)
        }
    }
}
