/*
 * Models the app's remote configuration as one Serializable data class with nested data classes
 * for grouped settings, filled by Gson. Every field except the private mrec size list is a
 * @JvmField, so Java callers read them directly. A few computed getters replace null ad strings
 * with empty ones and turn the mrec size strings into integer width and height pairs through the
 * top-level String and List extensions. Nothing is cached, so each read of mrecSizes parses the
 * strings again.
 */
package com.elnefen.magnumapi.network.model.config

import com.elnefen.android.hub.makeSafe
import com.google.gson.annotations.SerializedName
import com.elnefen.magnumapi.network.model.content.Image
import java.io.Serializable

/**
 * Utilities for parsing mrec size strings
 * to a list of pairs of sizes
 */
fun String.convertToMrecSize(): Pair<Int, Int>? {
    // Collects only the pieces that parse as integers, so malformed pieces are skipped instead of
    // failing the whole string.
    val pair = mutableListOf<Int>()

    // The split is on lowercase "x" only, and toIntOrNull does not trim. "300X250" stays one
    // unparsable piece, and " 300x250" keeps only 250; both give null.
    this.split("x").forEach {
        it.toIntOrNull()?.let { size -> pair.add(size) }
    }

    // Exactly two numbers are required. "300x250" gives (300, 250), "300x250x50" gives null, and
    // "x300x250" gives (300, 250) because the empty leading piece is dropped.
    return if (pair.size == 2) pair[0] to pair[1] else null
}

/**
 * Converts each entry independently and drops those that give null. For example ["300x250", "bad",
 * "728x90"] gives [(300, 250), (728, 90)], and an all-invalid list gives an empty list.
 */
fun List<String>?.convertToMrecSizes(): List<Pair<Int, Int>> {
    val size = mutableListOf<Pair<Int, Int>>()
    this.makeSafe().forEach {
        it.convertToMrecSize()?.let { pair -> size.add(pair) }
    }
    return size
}

data class AppConfig(
        @JvmField val name: String? = null,
        @JvmField val kw: String? = null,
        @JvmField val domain: String? = null,
        @JvmField val default_zipcode: String? = null,
        @JvmField val gallery_ad_frequency: Int = 0,
        @JvmField val sitekey: String? = null,
        @JvmField val closings_enabled: Boolean = false,
        @JvmField val article_ad_leaderboard_position: Int = 0,
        @JvmField val article_ad_lowercontent_show: Boolean = false,
        @JvmField val dfp_ad_prefixV2: String? = null,
        @JvmField val flex_ad_tagV2: String? = null,
        @JvmField val ugc_cta: String? = null,
        @JvmField val email_feedback: String? = null,
        @JvmField val email_newstip: String? = null,
        @JvmField val connect_fb: String? = null,
        @JvmField val connect_twitter: String? = null,
        @JvmField val connect_gplus: String? = null,
        @JvmField val connect_terms_url: String? = null,
        @JvmField val connect_privacy_url: String? = null,
        @JvmField val location_disclaimer: String? = null,
        @JvmField val location_disclaimer_version: Int? = null,
        @JvmField val analytics_ga_local: String? = null,
        @JvmField val analytics_ga_rollup: String? = null,
        @JvmField val copyright: String? = null,
        @JvmField val menu: List<MenuItem>? = null,
        @JvmField val author_background: Image? = null,
        @JvmField val adhesion_freq: Int = 0,
        @JvmField val alerts_standard: ArrayList<AlertsStandardItem>? = null,
        @JvmField val nativo_android_baseurl: String? = null,
        @JvmField val nativo_baseurl: String? = null,
        @JvmField val nowcast_demand_cta: String? = null,
        @JvmField val nowcast_live_cta: String? = null,
        @JvmField val nowcast_title: String? = null,
        @JvmField val nowcast_error_msg: String? = null,
        @JvmField val push_homescreen_coid: Int = 0,
        @JvmField val platform_support: PlatformSupport? = null,
        @JvmField val sdks: Sdks? = null,
        @JvmField val ccpa_enabled: Boolean = false,
        @JvmField val ccpa_linktext: String? = null,
        @JvmField val ccpa_siteurl: String? = null,
        @JvmField val ccpa_appurl: String? = null,
        @JvmField val ccpa_appurldroid: String? = null,
        @JvmField val ccpa_nav: Boolean = false,
        @JvmField val ccpa_navtext: String? = null,
        @JvmField val dp_cf: Boolean = false,
        @JvmField val dp_cf_url: String? = null,
        @JvmField val dialogflow_tokenfunc: String? = null,
        @JvmField val dialogflow_proj: String? = null,
    @JvmField val dialogflow_subscription_group_id: String? = null,
        @JvmField val alerts_weather_explainer: String? = null,
        @JvmField val alerts_ibm_config: AlertsIbmConfig? = null,
        @JvmField val station_phone: String? = null,
        @JvmField val frequency_enabled: Boolean = false,
        @JvmField val dialogflow_onboarding_enabled: Boolean = false,
        @JvmField val dialogflow_onboarding_enabled_android: Boolean = false,
        private val article_ad_mrec_sizes: List<String>?,
        @JvmField val ott_long_form_tag_firetv: String? = null,
        @JvmField val ott_short_form_tag_firetv: String? = null,
        @JvmField val ott_dvr_tag_firetv: String? = null,
        @JvmField val ott_legacy_sunset: Boolean = false,
        @JvmField val ott_vl_url: String? = null,
        @JvmField val ott_recommendations_playlist: String? = null,
        @JvmField val vicini: ViciniConfig? = null,
        @JvmField val revcontent_enabled: Boolean = false,
        @JvmField val ott_terms_url: String? = null,
        @JvmField val ott_privacy_url: String? = null,
        @JvmField val ott_california_rights_url: String? = null,
        @JvmField val ott_interest_based_ads_url: String? = null,
        @JvmField val ott_feedback_email: String? = null,
        @JvmField val ott_dispute_resolution_url: String? = null,
        @JvmField val ott_logo_url: String? = null,
        @JvmField val ott_background_img: String? = null,
        @JvmField val ott_brand_text: String? = null,
        @JvmField val ott_newscast_preview_img: String? = null,
        @JvmField val ott_expand_cta_focus : String? = null,
        @JvmField val ott_expand_cta_oof : String? = null,
        @JvmField val ott_hide_news: Boolean = false,
        @JvmField val ott_hide_weather: Boolean = false,
        @JvmField val ott_hide_search: Boolean = false,
        @JvmField val ott_central_epg_url: String? = null,
        @JvmField val zippy: String? = null,
        @JvmField val fw_ott_long_form_tag_firetv: String? = null,
        @JvmField val fw_ott_short_form_tag_firetv: String? = null,
        @JvmField val fw_ott_dvr_tag_firetv: String? = null,
        @JvmField val fw_ott: FreewheelConfig? = null,
        @JvmField val fw_ott_bu: FreeWheelBusinessUnit? = null,
        @JvmField val ott_onboarding_email_img: String? = null,
        @JvmField val ott_banner_email_img: String? = null,
        @JvmField val ott_email_capture_enabled_firetv: Boolean = false,
        @JvmField val live_nowcast_bu: LiveNowcastBu? = null,
        @JvmField val live_nowcast: LiveNowcast? = null,
        @JvmField val user_exit_time: Int? = null,
        @JvmField val ott_modal_visits: Int? = null,
        @JvmField val ott_show_cities_belt: Boolean? = null,
        @JvmField val ott_background_accent_gradient_color: String? = null,
        @JvmField val ott_background_generic_map: String? = null,
        @JvmField val ott_data_privacy: OTTCCPA? = null,
        @JvmField val prebid: Prebid? = null,
        @JvmField val embed_iframe_domain_list: EmbedIframeDomainList? = null,
        @JvmField val selvito: Selvito? = null,
        @JvmField val verylocal_zennonex_enabled: Boolean = false,
        @JvmField val android_days_until_request: Int? = null,
        @JvmField val android_days_until_re_request: Int? = null,
        @JvmField val core_android_days_until_request: Int? = null,
        @JvmField val core_android_days_until_re_request: Int? = null
) : Serializable {

        // A missing prefix reads as "" rather than null, so callers can build ad strings without a
        // null check.
        val dfpAdPrefix: String
            get() = dfp_ad_prefixV2 ?: ""

        // Same null-to-empty rule, applied to flex_ad_tagV2.
        val flexAdTag: String
            get() = flex_ad_tagV2 ?: ""

        // Parsed on every access. For example ["300x250", "320x50"] gives [(300, 250), (320, 50)],
        // and malformed entries are silently left out.
        val mrecSizes: List<Pair<Int, Int>>
            get() = article_ad_mrec_sizes.convertToMrecSizes()

        data class Sdks(
                val factual: Boolean? = null,
                val foursquare: Boolean? = null
        ) : Serializable

        data class Prebid(
                val gam_header_bidding: String? = null,
                val ima_header_bidding: String? = null,
                val openwrap_publisherid: String? = null,
                val openwrap_profileid: String? = null,
                val android_openwrap_adprefix: String? = null,
                val core_android_appstoreurl: String? = null,
                val openwrap_profileid_video: String? = null,
                val android_openwrap_adunit_video: String? = null
        ) : Serializable

        // enabled is nullable, so an absent key stays null rather than false, and callers have to
        // decide how null is treated.
        data class LiveNowcast(
                val enabled: Boolean? = null,
                val publica_url: String? = null
        ) : Serializable

        // Separate nullable flags per platform. A missing flag is null, which is distinct from an
        // explicit false.
        data class LiveNowcastBu(
                val android: Boolean? = null,
                val firetv: Boolean? = null
        ) : Serializable

        data class OTTCCPA(
                val dp_cf: Boolean? = null,
                val dp_cf_url: String? = null
        ) : Serializable

        // Gson maps the IBM alert keys "3" and "8" onto these two fields, and any other key is
        // dropped.
        data class AlertsIbmConfig(
                @SerializedName("3") val lightningAlert: LightningAlert? = null,
                @SerializedName("8") val stormAlert: StormAlert? = null
        ) : Serializable

        // The minimum version stays a raw string, and no comparison is done here.
        data class PlatformSupport(
                val android_min: String? = null
        ) : Serializable

        // The fields are non-null with no defaults, but Gson does not run Kotlin constructors, so
        // a missing maxRange reads as 0.0 and a missing subTypes reads as null despite its type.
        data class LightningAlert(val maxRange: Double, val subTypes: String) : Serializable

        // Both fields are primitive Int with no defaults, so when Gson builds this without its
        // constructor, a missing freq or maxStartTime reads as 0.
        data class StormAlert(val freq: Int, val maxStartTime: Int) : Serializable

        // Only the android list is modeled, and Gson by default ignores any other keys present in
        // this object.
        data class EmbedIframeDomainList(
                val android: List<String>? = null
        ) : Serializable

        // Every member is nullable, so a partially filled object deserializes without error, and
        // each id must be checked before use.
        data class Selvito(
            val enabled: Boolean? = null,
            val customer_id: String? = null,
            val news_id: String? = null,
            val ecommerce_id: String? = null
        ) : Serializable
}
