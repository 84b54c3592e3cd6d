package net.elvalia.qrscanner.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import qr.code.scanner.barcode.reader.R

@RunWith(RobolectricTestRunner::class)
class ActivityMainBindingTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun mainScreenInflatesWithSystemBarViewsAsTallAsTheirBars() {
        val binding = ActivityMainBinding.inflate(LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_QrScanner)))
        activity.setContentView(binding.root)
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))

        assertEquals(binding.drawerLayout, binding.root)
        assertEquals(0, binding.statusBarView.measuredHeight)
        assertEquals(0, binding.navBarView.measuredHeight)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val error = assertThrows(NullPointerException::class.java) { ActivityMainBinding.bind(FrameLayout(activity)) }

        assertEquals("Missing required view with ID: qr.code.scanner.barcode.reader:id/banner", error.message)
    }
}
