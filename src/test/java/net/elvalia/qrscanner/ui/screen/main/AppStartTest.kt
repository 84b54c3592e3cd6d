/*
 * Starts the app from its splash screen and checks the main screen's tab switching, back
 * navigation and theme choice. startMain advances the main looper by fake time to prove the splash
 * waits before starting MainActivity. It then builds MainActivity from the intent the splash
 * started. Each tab is a fragment found by its MainScreen tag and counts as shown when that
 * fragment is visible. The theme test picks dark in the drawer, checks AppCompat's night mode and
 * the stored preference, then runs the application's onCreate again to see the stored theme
 * reapplied.
 */
package net.elvalia.qrscanner.ui.screen.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import barcode.data.PreferencesSettings
import com.google.android.material.navigation.NavigationView
import net.elvalia.qrscanner.domain.model.AppTheme
import net.elvalia.qrscanner.ui.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qr.code.scanner.barcode.reader.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Advances the looper's fake clock by millis and runs what becomes due. With 0 it only runs
     * what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // After 500 ms nothing has been started yet.
        idle(500)
        assertNull("the splash stays at least one second", shadowOf(splash.get()).nextStartedActivity)
        // Another 600 ms brings the total to 1100 ms, past one second, by which point the splash
        // must have started the main screen.
        idle(600)
        // Reading the started intent also removes it from the shadow's queue.
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.get().isFinishing)
        // Built from the splash's own intent, so any extras it set reach MainActivity.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle() }
    }

    /**
     * A tab whose fragment was never added counts as not visible, because the safe call yields
     * null.
     */
    private fun MainActivity.tabVisible(tab: MainScreen) =
        supportFragmentManager.findFragmentByTag(tab.tag)?.isVisible == true

    @Test
    fun splashOpensTheScanTabAndTheTabsSwitch() {
        val main = startMain()
        // Scan is the tab shown at start.
        assertTrue(main.tabVisible(MainScreen.Scan))

        main.findViewById<View>(R.id.tab_history).performClick()
        idle()
        assertTrue(main.tabVisible(MainScreen.History))
        // The previous tab stops being visible once another is selected.
        assertFalse(main.tabVisible(MainScreen.Scan))

        main.findViewById<View>(R.id.tab_create).performClick()
        idle()
        assertTrue(main.tabVisible(MainScreen.Create))

        main.findViewById<View>(R.id.tab_scan).performClick()
        idle()
        assertTrue(main.tabVisible(MainScreen.Scan))
        assertFalse(main.tabVisible(MainScreen.Create))
    }

    @Test
    fun eachBackShowsOnlyTheTabOnTopOfTheBackStackThenLeaves() {
        val main = startMain()
        // Visits Create, History and then Scan. As traced below, the first back then shows Create,
        // the second shows Scan, and the third finishes the activity.
        for (tab in listOf(R.id.tab_create, R.id.tab_history, R.id.tab_scan)) {
            main.findViewById<View>(tab).performClick()
            idle()
        }
        val title = main.findViewById<TextView>(R.id.text_view_fake_toolbar_title)
        fun back(expected: MainScreen) {
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            // Every tab fragment that currently exists, found by tag.
            val fragments = MainScreen.values().mapNotNull { main.supportFragmentManager.findFragmentByTag(it.tag) }
            assertEquals(listOf(expected.tag), fragments.filter { it.isVisible }.map { it.tag })
            // Exactly one tab is visible and exactly one is resumed, and both are the expected
            // tab, so hidden tabs must not stay resumed.
            assertEquals(listOf(expected.tag), fragments.filter { it.isResumed }.map { it.tag })
        }
        back(MainScreen.Create)
        // The fake toolbar title follows the shown tab.
        assertEquals(main.getString(R.string.tab_create), title.text.toString())
        back(MainScreen.Scan)
        // The Scan tab leaves the title empty.
        assertEquals("", title.text.toString())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aThemeChosenInTheDrawerIsAppliedStoredAndAppliedAtTheNextStart() {
        val main = startMain()
        // Triggers the drawer's menu item as a tap would, without opening the drawer.
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_theme_dark, 0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val application = RuntimeEnvironment.getApplication() as Application
        assertEquals(AppTheme.Dark, PreferencesSettings(application).getAppTheme())

        // Resets the mode, so the check below passes only if startup reapplies the stored dark
        // theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Reruns the application's startup code, as a new launch would.
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
