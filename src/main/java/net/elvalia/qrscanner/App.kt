/*
 * Sets up the app-wide services when the process starts. It fills a PremiumHelper configuration
 * builder with the main offer SKU, promo layouts, rate dialog, ad unit IDs, capping values and
 * legal links, checks them, and creates the PremiumHelper singleton at most once. It then
 * initializes remote config, the ad manager and the analytics library, builds the dependency
 * component and applies the user's saved theme. Both lateinit properties are assigned only at the
 * end of onCreate, so reading them earlier throws UninitializedPropertyAccessException.
 */
package net.elvalia.qrscanner

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.di.AppComponent
import app.di.HasScanComponent
import app.di.QrScannerComponent
import barcode.data.PreferencesSettings
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.RemoteConfigDefaults
import barcode.toNightMode
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.ui.rate.RateDialogConfiguration
import database.DatabaseModule
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.LoggerConfig
import net.elvalia.analyticslib.eventbox.ReporterConfig
import net.elvalia.qrscanner.ui.screen.main.MainActivity
import qr.code.scanner.barcode.reader.R
import module.AppModule
import module.DataModule
import module.DispatcherModule

class App : Application(), HasScanComponent {

    /**
     * Taken from appComponent's provider near the end of onCreate, after the component exists, and
     * used right away to pick the night mode.
     */
    lateinit var userPreferencesRepository: PreferencesSettings
    lateinit var appComponent: QrScannerComponent

    override fun onCreate() {
        super.onCreate()

        // Most settings are written as strings into configMap, the builder's map. The validation
        // block reads them back from that map, so a value set only as a builder field is checked
        // there only where a field is tested directly.
        val builder = PremiumHelperConfiguration.Builder(0)
        builder.i = MainActivity::class.java
        val configMap = builder.b
        configMap.put(Configuration.k.a, getString(R.string.ph_main_sku))
        builder.d = intArrayOf(R.layout.activity_start_like_pro_x_to_close)
        builder.g = intArrayOf(R.layout.activity_relaunch_premium)
        builder.h = intArrayOf(R.layout.activity_relaunch_premium_one_time)

        // Rate dialog
        val rateDialogType: Configuration.RateDialogType? = Configuration.RateDialogType.STARS
        val rateDialogMode: RateDialogConfiguration.RateMode? = RateDialogConfiguration.RateMode.VALIDATE_INTENT
        val mainButtonColor: Int? = R.color.ph_cta_color
        checkNotNull(mainButtonColor) { "Main button color is mandatory" }
        val dialogStyle = RateDialogConfiguration.RateBarDialogStyle(mainButtonColor, null, null, null, null, null)
        // Stored in the map as the string "1" further down, and also passed to
        // RateDialogConfiguration as an Int.
        val rateSessionStart: Int? = 1
        val supportEmail: String? = getString(R.string.ph_support_email)
        val supportEmailVip: String? = getString(R.string.ph_support_email_vip)
        val dialogType = rateDialogType ?: Configuration.RateDialogType.THUMBSUP
        // With STARS, any type other than THUMBSUP, both support emails must be non-blank.
        // Otherwise start-up stops with IllegalStateException before any service is initialized.
        val supportEmails = if (rateDialogType != Configuration.RateDialogType.THUMBSUP) {
            if (supportEmail.isNullOrBlank() || supportEmailVip.isNullOrBlank()) {
                throw IllegalStateException("Support emails are mandatory when rate type is : " + dialogType.name)
            }
            RateDialogConfiguration.SupportEmailsWrapper(supportEmail!!, supportEmailVip!!)
        } else {
            null
        }
        // The same rate settings are also mirrored into configMap as strings, for example
        // dialogType.name "STARS", because the later checks read the map.
        builder.c = RateDialogConfiguration(dialogType, rateDialogMode, dialogStyle, supportEmails, rateSessionStart, null)
        // Required: the check near the end of validation throws if this entry is null or empty.
        configMap.put(Configuration.o0.a, dialogType.name)
        builder.m = dialogStyle
        if (rateDialogMode != null) {
            configMap.put(Configuration.w.a, rateDialogMode.name)
        }
        if (supportEmails != null) {
            builder.a(Configuration.p0, supportEmails.a)
            builder.a(Configuration.q0, supportEmails.b)
        }
        if (rateSessionStart != null) {
            configMap.put(Configuration.v.a, rateSessionStart.toString())
        }

        // Ads
        val adManagerConfiguration = AdManagerConfiguration.Builder()
            .bannerAd(getString(R.string.ph_banner_ad_id))
            .interstitialAd(getString(R.string.ph_interstitial_ad_id))
            .rewardedAd(getString(R.string.ph_rewarded_ad_id))
            .nativeAd(getString(R.string.ph_native_ad_id))
            .exitBannerAd(getString(R.string.ph_exit_banner_ad_id))
            .exitNativeAd(getString(R.string.ph_exit_native_ad_id))
            .build()
        // Missing optional ad IDs are stored as empty strings, while the interstitial ID goes in
        // as it is. The ads check throws only when both the banner and interstitial entries are
        // null or empty, so one of the two is enough.
        configMap.put(Configuration.n.a, adManagerConfiguration.banner ?: "")
        configMap.put(Configuration.o.a, adManagerConfiguration.interstitial)
        configMap.put(Configuration.p.a, adManagerConfiguration.native ?: "")
        configMap.put(Configuration.q.a, adManagerConfiguration.rewarded ?: "")
        configMap.put(Configuration.r.a, adManagerConfiguration.exit_banner ?: "")
        configMap.put(Configuration.s.a, adManagerConfiguration.exit_native ?: "")
        // Test IDs are added to the builder's bundle under "test_advertising_ids" only when the ad
        // configuration supplies them, so the key is absent otherwise.
        val testAdvertisingIds = adManagerConfiguration.testAdvertisingIds
        if (testAdvertisingIds != null) {
            builder.n.putStringArray("test_advertising_ids", testAdvertisingIds.toTypedArray())
        }
        // Stored as the string "false", since the map holds only strings.
        configMap.put(Configuration.C.a, false.toString())
        builder.a(Configuration.X, true)

        // Capping
        val cappingType = Configuration.CappingType.SESSION
        // The values 60 and 120 are each paired with the same SESSION capping type.
        builder.a(Configuration.G, 60L)
        builder.a(Configuration.J, cappingType)
        builder.k = false
        builder.a(Configuration.D, 120L)
        builder.a(Configuration.E, cappingType)

        // Legal links
        configMap.put(Configuration.y.a, getString(R.string.ph_terms_link))
        configMap.put(Configuration.z.a, getString(R.string.ph_privacy_policy_link))

        // Validation
        if (builder.i == null) {
            throw IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.")
        }
        // When this flag is true, all three layout checks and the one-time layout check are
        // skipped.
        val layoutsOptional = builder.l
        if (!layoutsOptional && builder.d.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.")
        }
        if (!layoutsOptional && builder.g.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.")
        }
        if (!layoutsOptional && builder.h.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.")
        }
        if (configMap[Configuration.k.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }
        // This method never puts entries under these two keys, so these checks act only on what
        // the map already holds. An empty string fails, and a non-empty first entry requires a
        // non-empty second.
        if (configMap[Configuration.l.a]?.isEmpty() == true || configMap[Configuration.m.a]?.isEmpty() == true) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        if (configMap[Configuration.l.a]?.isNotEmpty() == true && configMap[Configuration.m.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
        }
        if (!layoutsOptional && configMap[Configuration.l.a] != null && builder.h.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.")
        }
        if (configMap[Configuration.n.a].isNullOrEmpty() && configMap[Configuration.o.a].isNullOrEmpty()) {
            throw IllegalArgumentException("Please provide ads configuration.")
        }
        if (configMap[Configuration.y.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
        }
        if (configMap[Configuration.z.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
        }
        if (configMap[Configuration.o0.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: RateDialog is not configured")
        }
        // Only applies when the map holds "APPLOVIN" under this key, which nothing in onCreate
        // sets.
        if (configMap[Configuration.b0.a] == "APPLOVIN" && configMap[Configuration.d0.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
        }

        // Builder values are passed by position. The constructor slots not filled from the builder
        // receive null or false.
        val appConfiguration = PremiumHelperConfiguration(
            builder.i!!, null, null, builder.c, builder.d, null,
            null, builder.g, builder.h, false, builder.k, builder.l, builder.m, builder.n, builder.b
        )

        // The premium helper instance is created only once
        val premiumHelperCompanion = PremiumHelper.C
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test, made while holding the companion's monitor, keeps two threads that both
        // passed the outer test from each creating an instance.
        if (PremiumHelper.E == null) {
            synchronized(premiumHelperCompanion) {
                if (PremiumHelper.E == null) {
                    // The start timestamp is recorded only when the tracker has startup data, just
                    // before the PremiumHelper constructor runs.
                    val startupData = StartupPerformanceTracker.getInstance().startupData
                    if (startupData != null) {
                        startupData.phStartTimestamp = System.currentTimeMillis()
                    }
                    val premiumHelper = PremiumHelper(this, appConfiguration)
                    PremiumHelper.E = premiumHelper
                    PremiumHelper.e(premiumHelper)
                }
            }
        }

        // The libraries the app ships: remote config, ads (the splash screen's ad controller) and
        // the analytics library that the app's AnalyticsClient hands its events to.
        RemoteConfig.initialize(RemoteConfigDefaults(emptyMap()))
        // Every ad format mode is passed as ON.
        AdManager.initialize(this, AdAppOpenMode.ON, AdInterstitialMode.ON, AdRewardedInterstitialMode.ON, AdNativeMode.ON, AdBannerMode.ON)
        // Events go to two reporters, and logging is enabled.
        EventBox.initialize(
            this,
            listOf(ReporterConfig(ReporterConfig.Platform.Firebase), ReporterConfig(ReporterConfig.Platform.MixPanel(getString(R.string.mixpanel_token)))),
            LoggerConfig(isEnabled = true)
        )

        val database = DatabaseModule()

        // Built from the database, app, dispatcher and data modules plus this Application
        // instance.
        appComponent =
            QrScannerComponent(
                database,
                AppModule(),
                DispatcherModule(),
                DataModule(),
                this
            )

        userPreferencesRepository = appComponent.preferencesSettingsProvider.get()

        // Setting the default night mode here means activities created after start-up use the
        // saved theme.
        AppCompatDelegate.setDefaultNightMode(userPreferencesRepository.getAppTheme().toNightMode())
    }

    /**
     * Returns appComponent typed as AppComponent, so calling this before onCreate assigns it
     * throws UninitializedPropertyAccessException.
     */
    override fun getComponent(): AppComponent = appComponent
}
