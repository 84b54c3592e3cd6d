// Stand-in for the premium-helper library's configuration keys (not served by any registry),
// under the member names the app reads; each parameter's `a` is its key.
package com.telriro.premiumhelper.configuration

object Configuration {
    class Param(@JvmField val a: String)

    enum class RateDialogType { STARS, THUMBSUP }

    enum class CappingType { SESSION, GLOBAL }

    @JvmField val k = Param("main_sku")
    @JvmField val l = Param("onetime_sku")
    @JvmField val m = Param("onetime_offer_strikethrough_sku")
    @JvmField val n = Param("ad_unit_banner")
    @JvmField val o = Param("ad_unit_interstitial")
    @JvmField val p = Param("ad_unit_native")
    @JvmField val q = Param("ad_unit_rewarded")
    @JvmField val r = Param("ad_unit_exit_banner")
    @JvmField val s = Param("ad_unit_exit_native")
    @JvmField val v = Param("rate_us_session_start")
    @JvmField val w = Param("rate_us_mode")
    @JvmField val y = Param("terms_url")
    @JvmField val z = Param("privacy_url")
    @JvmField val b0 = Param("ads_provider")
    @JvmField val d0 = Param("applovin_mrec_unit")
    @JvmField val o0 = Param("rate_dialog_type")
    @JvmField val p0 = Param("support_email")
    @JvmField val q0 = Param("support_vip_email")
    @JvmField val C = Param("show_ad_on_app_exit")
    @JvmField val X = Param("toto_enabled")
    @JvmField val G = Param("interstitial_capping_seconds")
    @JvmField val J = Param("interstitial_capping_type")
    @JvmField val D = Param("onetime_interstitial_capping_seconds")
    @JvmField val E = Param("onetime_interstitial_capping_type")
}
