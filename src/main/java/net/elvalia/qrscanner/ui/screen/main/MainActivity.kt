/*
 * Hosts the three main tabs (Scan, Create, History) as tagged fragments in one container and
 * restyles the system bars and layout for the tab on screen. onCreate takes the tracker and
 * preferences from the app component, sets up the drawer, navigation, back-press, back-stack and
 * tab-click listeners and a history flow collector. On a fresh start it then routes the launch
 * intent, falling back to Scan. Tabs switch by hiding the other fragments and capping their
 * lifecycle rather than removing them, and showTab always finishes by refreshing the tab widgets'
 * selected and activated states.
 */
package net.elvalia.qrscanner.ui.screen.main

import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.google.android.material.radiobutton.MaterialRadioButton
import app.di.QrScannerComponent
import barcode.data.PreferencesSettings
import extensions.ActivityViewBindingDelegate
import extensions.component
import extensions.observeActions
import extensions.themeColor
import history.HistoryFragment
import mainscreen.BackPressedCallback
import mainscreen.DrawerListener
import mainscreen.FragmentLifecycleListener
import mainscreen.HistoryFlowCollector
import mainscreen.TabClickListener
import navigation.NavigationItemSelectedListener
import net.elvalia.qrscanner.databinding.ActivityMainBinding
import net.elvalia.qrscanner.ui.common.model.CapturedImageResult
import net.elvalia.qrscanner.ui.screen.main.scan.ScanFragment
import net.elvalia.qrscanner.ui.screen.main.select.SelectBarcodeTypeFragment
import net.elvalia.qrscanner.domain.model.AppTheme
import qr.code.scanner.barcode.reader.R
import tracking.EventTracker

class MainActivity : AppCompatActivity() {

    companion object {

        /**
         * Holds the same three ids that updateThemeMenu maps AppTheme to, so walking this array
         * lets it uncheck every theme entry but one.
         */
        val themeMenuIds = arrayOf(R.id.nav_theme_light, R.id.nav_theme_dark, R.id.nav_theme_system)
    }

    private lateinit var drawerToggle: ActionBarDrawerToggle

    private val binding: ActivityMainBinding by ActivityViewBindingDelegate(ActivityMainBinding::class.java)
    lateinit var settingsEventTracker: EventTracker
    lateinit var userPreferencesRepository: PreferencesSettings

    var onTabChangedAction: ((MainScreen) -> Unit)? = null

    var onNavigateAction: (() -> Unit)? = null

    var onBackPressedAction: (() -> Unit)? = null

    /**
     * Looks up each theme item's action view and checks its radio button only when its id matches
     * the theme's id. For example, Dark checks nav_theme_dark and unchecks the light and system
     * items. An item that is missing, or whose action view is not a MaterialRadioButton, is
     * skipped through the safe calls.
     */
    fun updateThemeMenu(theme: AppTheme) {
        val id = when (theme) {
            AppTheme.Light -> R.id.nav_theme_light
            AppTheme.Dark -> R.id.nav_theme_dark
            AppTheme.System -> R.id.nav_theme_system
        }
        themeMenuIds.forEach { menuId ->
            binding.navigationView.menu.findItem(menuId)?.let { item ->
                item.actionView as? MaterialRadioButton
            }?.isChecked = (menuId == id)
        }
    }

    /**
     * Returns true only when the intent opened a tab, so onCreate can fall back to Scan. The
     * "open_scan" flag is checked first and wins over a captured image. Each extra is removed once
     * acted on, so later reads of the same Intent object no longer see it.
     */
    private fun handleIntent(intent: Intent?): Boolean {
        val i = intent ?: return false
        val openScan = i.getBooleanExtra("open_scan", false)
        if (openScan) {
            showTab(MainScreen.Scan)
            i.removeExtra("open_scan")
            return true
        }

        // An image extra is ignored when the task was relaunched from recents, so an old capture
        // is not shown again on that path.
        val openImage = if ((i.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            i.extras?.getParcelable<CapturedImageResult>("captured_image_result")
        } else {
            null
        }
        if (openImage != null) {
            // Because a factory is passed, showTab replaces any History fragment already added
            // with one built from this image instead of just showing the old one.
            showTab(MainScreen.History) {
                HistoryFragment.newInstance(openImage)
            }
            i.removeExtra("captured_image_result")
            return true
        }

        return false
    }

    /**
     * The tracker and preferences are assigned before super.onCreate, so they are already set when
     * super.onCreate recreates any saved fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = component() as QrScannerComponent
        settingsEventTracker = appComponent.eventTrackerProvider.get()
        userPreferencesRepository = appComponent.preferencesSettingsProvider.get()
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The callback is tied to this activity's lifecycle, so the dispatcher only uses it while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))

        // The toggle draws the drawer icon in the toolbar. Registering it as a drawer listener
        // below lets the icon follow the drawer as it opens and closes.
        drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ).apply {
            isDrawerIndicatorEnabled = true
            syncState()
        }
        binding.drawerLayout.addDrawerListener(drawerToggle)

        // Set the current theme in the menu when the activity is created
        val currentTheme = userPreferencesRepository.getAppTheme()
        updateThemeMenu(currentTheme)

        binding.navigationView.setNavigationItemSelectedListener(NavigationItemSelectedListener(this))
        binding.drawerLayout.addDrawerListener(DrawerListener(this))

        // The version text shown in the drawer is a fixed literal put into the format string, not
        // read from the package.
        binding.textViewVersion.text = String.format(getString(R.string.subtitle_nav_version), "2.1.1")

        supportFragmentManager.addOnBackStackChangedListener(FragmentLifecycleListener(this))

        binding.tabScan.setOnClickListener(TabClickListener(this, MainScreen.Scan))
        binding.tabCreate.setOnClickListener(TabClickListener(this, MainScreen.Create))
        binding.tabHistory.setOnClickListener(TabClickListener(this, MainScreen.History))

        observeActions(HistoryFlowCollector(this))

        // Tabs are only created on a fresh start. On recreation the fragment manager restores the
        // tagged fragments itself, and adding a tab again here would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            val handled = handleIntent(intent)
            if (!handled) showTab(MainScreen.Scan)
        }
    }

    /**
     * Resyncs the toggle after saved state has been restored, so the icon matches a drawer that
     * was restored open.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle.syncState()
    }

    /**
     * Resyncs the toggle after a configuration change so its indicator matches the drawer's
     * current state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.syncState()
    }

    /**
     * A tap on the toolbar's home button goes to the toggle, which opens or closes the drawer and
     * consumes the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The result of handleIntent is ignored here, so an intent with neither extra leaves the
     * current tab as it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Scan gets translucent, transparent bars with a white icon, and the container stretches to
     * the parent's edges. Create and History get opaque theme colours, and the container sits
     * between the banner and the bottom navigation.
     */
    fun updateSystemBars(type: MainScreen) {
        when (type) {
            MainScreen.Scan -> {
                window.apply {
                    addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    )
                }
                val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.decorView.systemUiVisibility = uiOptions
                window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
                binding.navigationViewNavBar.visibility = View.VISIBLE
                binding.navBarView.visibility = View.VISIBLE
                binding.navBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                binding.statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                binding.toolbarContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                binding.bottomNavigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                // mutate() keeps the colour filter from spreading to other drawables that share
                // this icon's state.
                binding.toolbar.navigationIcon?.mutate()?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )

                // Clones the current constraints, changes only the container's top and bottom,
                // then applies them back to the layout.
                val set = ConstraintSet()
                set.clone(binding.constraintLayout)
                set.connect(
                    binding.container.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                set.connect(
                    binding.container.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                set.applyTo(binding.constraintLayout)

                binding.textViewFakeToolbarTitle.text = ""
            }

            MainScreen.Create,
            MainScreen.History -> {
                window.apply {
                    clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    )
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                // In a light theme, the light status bar flag asks for dark status bar icons.
                val isLight = resources.getBoolean(R.bool.isLight)
                var uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                val statusBarColor = themeColor(R.attr.colorBackgroundStatusBar)
                if (isLight) {
                    uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.statusBarColor = statusBarColor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (isLight) {
                        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                    window.navigationBarColor = themeColor(R.attr.colorBackgroundNavBar)
                    binding.navBarView.visibility = View.GONE
                    binding.navigationViewNavBar.visibility = View.GONE
                }
                else {
                    binding.navBarView.visibility = View.VISIBLE
                    binding.navigationViewNavBar.visibility = View.VISIBLE
                }
                // Assigning the whole value replaces the earlier flags, so any light-bar flag set
                // before is dropped when isLight is false.
                window.decorView.systemUiVisibility = uiOptions
                binding.navBarView.setBackgroundColor(themeColor(R.attr.colorBackgroundNavBar))
                binding.statusBarView.setBackgroundColor(themeColor(R.attr.colorBackgroundStatusBar))
                binding.toolbarContainer.setBackgroundColor(themeColor(R.attr.colorBackgroundToolbar))
                binding.bottomNavigationView.setBackgroundColor(themeColor(R.attr.colorBackgroundNavBar))
                binding.toolbar.navigationIcon?.mutate()?.setColorFilter(
                    PorterDuffColorFilter(
                        themeColor(R.attr.colorTextPrimary),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )

                val set = ConstraintSet()
                set.clone(binding.constraintLayout)
                set.connect(
                    binding.container.id,
                    ConstraintSet.TOP,
                    R.id.banner,
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    binding.container.id,
                    ConstraintSet.BOTTOM,
                    binding.bottomNavigationView.id,
                    ConstraintSet.TOP
                )
                set.applyTo(binding.constraintLayout)

                binding.textViewFakeToolbarTitle.setTextColor(themeColor(R.attr.colorTextPrimary))
                binding.textViewFakeToolbarTitle.text = if (type == MainScreen.Create) {
                    getString(R.string.tab_create)
                } else {
                    getString(R.string.tab_history)
                }
            }
        }
    }

    /**
     * Fragments are identified by the tab's tag. First, every fragment with a different tag is
     * hidden and capped at STARTED, each in its own commit. Then, if the target is already added,
     * a factory replaces it with a fresh fragment on the back stack; without a factory it is shown
     * and allowed to reach RESUMED again. If the target is not added, the factory or the tab's
     * default fragment is added and pushed to the back stack. For example, tapping History for the
     * first time while Scan is shown hides Scan and adds a new History entry. Tapping Scan
     * afterwards only shows Scan again and adds no back stack entry.
     */
    fun showTab(
        type: MainScreen,
        factory: (() -> Fragment)? = null
    ) {
        val targetTag = type.tag

        // Every fragment the manager holds is hidden here, including ones with no tag.
        supportFragmentManager.fragments.filterNot { it.tag == targetTag }.forEach {
            supportFragmentManager.commit {
                hide(it)
                setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }

        val existing = supportFragmentManager
            .findFragmentByTag(targetTag)
            ?.takeIf { it.isAdded }

        // commit schedules the transaction rather than running it at once, so updateTabSelection
        // below runs before the fragment change has taken effect.
        supportFragmentManager.commit {
            if (existing != null) {
                when {
                    factory != null -> {
                        remove(existing)
                        add(R.id.container, factory.invoke(), targetTag)
                        addToBackStack(targetTag)
                    }
                    else -> {
                        show(existing)
                        setMaxLifecycle(existing, Lifecycle.State.RESUMED)
                    }
                }
            } else {
                val fragment = factory?.invoke() ?: when (type) {
                    MainScreen.Scan -> ScanFragment.createInstance()
                    MainScreen.Create -> SelectBarcodeTypeFragment.createInstance()
                    MainScreen.History -> HistoryFragment.newInstance(null)
                }
                add(R.id.container, fragment, targetTag)
                addToBackStack(targetTag)
            }
        }

        updateTabSelection(type)
    }

    /**
     * The Create and History widgets are all marked activated only under Scan, and no tab widget
     * is selected there. Under Create or History only that tab's text and icon are selected, and
     * nothing is activated.
     */
    fun updateTabSelection(tab: MainScreen) {
        when (tab) {
            MainScreen.Scan -> {
                binding.textViewTabCreate.isSelected = false
                binding.textViewTabCreate.isActivated = true
                binding.imageViewTabCreate.isSelected = false
                binding.imageViewTabCreate.isActivated = true
                binding.textViewTabHistory.isSelected = false
                binding.textViewTabHistory.isActivated = true
                binding.imageViewTabHistory.isSelected = false
                binding.imageViewTabHistory.isActivated = true
            }

            MainScreen.Create -> {
                binding.textViewTabCreate.isSelected = true
                binding.textViewTabCreate.isActivated = false
                binding.imageViewTabCreate.isSelected = true
                binding.imageViewTabCreate.isActivated = false
                binding.textViewTabHistory.isSelected = false
                binding.textViewTabHistory.isActivated = false
                binding.imageViewTabHistory.isSelected = false
                binding.imageViewTabHistory.isActivated = false
            }

            MainScreen.History -> {
                binding.textViewTabCreate.isSelected = false
                binding.textViewTabCreate.isActivated = false
                binding.imageViewTabCreate.isSelected = false
                binding.imageViewTabCreate.isActivated = false
                binding.textViewTabHistory.isSelected = true
                binding.textViewTabHistory.isActivated = false
                binding.imageViewTabHistory.isSelected = true
                binding.imageViewTabHistory.isActivated = false
            }
        }
    }

}
