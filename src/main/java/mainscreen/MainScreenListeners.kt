package mainscreen

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.FlowCollector
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import net.elvalia.qrscanner.ui.screen.main.MainScreen
import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import net.elvalia.qrscanner.ui.screen.main.scan.onSettingsClosed
import net.elvalia.qrscanner.ui.screen.main.scan.onSettingsOpened
import qr.code.scanner.barcode.reader.R

/** A tap on a bottom tab: the open screen hears of it, then the tab shows. */
class TabClickListener(private val activity: MainActivity, private val tab: MainScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onTabChangedAction?.invoke(tab)
        activity.showTab(tab)
    }
}

/** Back closes the drawer first, then goes back through the tabs, then leaves. */
class BackPressedCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        activity.onBackPressedAction?.invoke()
        when {
            drawer.isDrawerOpen(GravityCompat.START) -> drawer.closeDrawer(GravityCompat.START)
            activity.supportFragmentManager.backStackEntryCount > 1 -> activity.supportFragmentManager.popBackStack()
            else -> activity.finish()
        }
    }
}

/** The drawer pauses the scanner while it is open; opening it is the screens' settings event. */
class DrawerListener(private val activity: MainActivity) : DrawerLayout.SimpleDrawerListener() {
    private val scanFragment
        get() = activity.supportFragmentManager.findFragmentByTag(MainScreen.Scan.tag) as? ScanFragment

    override fun onDrawerOpened(drawerView: View) {
        activity.onNavigateAction?.invoke()
        scanFragment?.onSettingsOpened()
    }

    override fun onDrawerClosed(drawerView: View) {
        scanFragment?.onSettingsClosed()
    }
}

/** After Back pops a tab, the tab below it shows again, and only it. */
class FragmentLifecycleListener(private val activity: MainActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val fragmentManager = activity.supportFragmentManager
        val count = fragmentManager.backStackEntryCount
        if (count == 0) return
        val tab = MainScreen.values().first { it.tag == fragmentManager.getBackStackEntryAt(count - 1).name }
        val fragment = fragmentManager.findFragmentByTag(tab.tag) ?: return
        if (fragment.isHidden) activity.showTab(tab) else activity.updateTabSelection(tab)
    }
}

/** Opens the tabs that other screens ask for. */
class HistoryFlowCollector(private val activity: MainActivity) : FlowCollector<MainScreen> {
    override suspend fun emit(value: MainScreen) {
        activity.showTab(value)
    }
}
