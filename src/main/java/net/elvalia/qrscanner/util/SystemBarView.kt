/*
 * Views that size themselves to one system bar's inset, so a layout can paint behind the status or
 * navigation bar. Width follows the parent's measure spec. Height is read from the root window
 * insets on each measure, and a change of insets asks for a new layout.
 */
package net.elvalia.qrscanner.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A view as tall as the system bar of [type] (0 when the window has none), to stand behind it.
 */
abstract class SystemBarView(context: Context, attrs: AttributeSet?, private val type: Int) : View(context, attrs) {

    /**
     * Adds top and bottom, since a bar sits on one edge: a status bar with a 24 px top inset gives
     * 24. A view not yet attached has no root insets and gives 0.
     */
    private fun barHeight() = ViewCompat.getRootWindowInsets(this)?.getInsets(type)?.let { it.top + it.bottom } ?: 0

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Asks for a new layout only when the bar height differs from the measured height.
        if (barHeight() != measuredHeight) requestLayout()
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is ignored, so a height set in the layout has no effect.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), barHeight())
    }
}

class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SystemBarView(context, attrs, WindowInsetsCompat.Type.statusBars())

class NavBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SystemBarView(context, attrs, WindowInsetsCompat.Type.navigationBars())
