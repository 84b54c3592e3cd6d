/*
 * Hosts the camera surface and a zoom slider and draws the scan frame over them. The frame is a
 * centred square sized from the smaller side, and its optional sweeping line keeps the view
 * redrawing on each animation frame until it is hidden.
 */
package net.elvalia.qrscanner.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout
import net.elvalia.qrscanner.scanner.view.ScannerZoomSliderView

/**
 * The camera preview surface with the zoom slider at the end edge; draws the frame (a square, a
 * fraction of the smaller side) and, while shown, a line sweeping down through it.
 */
class CodeScannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val surfaceView = SurfaceView(context)
    val zoomSlider = ScannerZoomSliderView(context)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private var frameSize = 0.75f
    private var scanAnimationVisible = false

    init {
        addView(surfaceView)
        // The slider is 48 dp wide, spans the full height and sits at the end edge over the
        // preview.
        addView(zoomSlider, LayoutParams((48 * resources.displayMetrics.density).toInt(), LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun setFrameSize(size: Float) {
        frameSize = size
        invalidate()
    }

    fun setScanAnimationVisibility(visible: Boolean) {
        scanAnimationVisible = visible
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // For a 1080 x 1920 view and the default 0.75, side is 810, so left is 135 and top is 555.
        val side = minOf(width, height) * frameSize
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, paint)
        if (scanAnimationVisible) {
            // The line moves from top to bottom every SWEEP_MILLIS: 500 ms into a cycle it is a
            // quarter of the way down.
            val y = top + side * (SystemClock.uptimeMillis() % SWEEP_MILLIS) / SWEEP_MILLIS
            canvas.drawLine(left, y, left + side, y, paint)
            // Schedules the next draw; the loop ends once the flag is false, since nothing then
            // asks for another frame.
            postInvalidateOnAnimation()
        }
    }

    private companion object {
        const val SWEEP_MILLIS = 2000L
    }
}
