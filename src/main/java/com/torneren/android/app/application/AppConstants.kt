/*
 * Collects the string keys and values the app shares: feed and content type names, bundle argument
 * keys, preference keys, deep-link path segments, analytics labels, push payload keys,
 * notification channel ids and privacy-consent keys, plus one refresh interval. Every member is a
 * const val in a Kotlin object, so each value is a compile-time constant inlined where it is used,
 * and an edit reaches callers only when they are recompiled. The object holds no state and needs
 * no order of calls. Any equality check against these plain strings is case-sensitive, so case,
 * punctuation and separators in each value are part of its meaning.
 */
package com.torneren.android.app.application

object AppConstants {

    /***********************************************
    Main Feed Related Keys
     ***********************************************/
    const val FEED_TYPE_MAIN = "main"
    /**
     * The value "weather" is the same string as DEEPLINK_WEATHER_RADAR_START, so the two cannot be
     * told apart by value alone.
     */
    const val FEED_TYPE_WEATHER = "weather"
    const val FEED_SAVED = "saved"
    const val MEDIA_TYPE_NATIVE_SCREEN = "channel"
    /**
     * The value is uppercase "FEED", while ACTION_SHARE_FEED is lowercase "feed"; a case-sensitive
     * comparison treats them as different strings.
     */
    const val MEDIA_TYPE_FEED_SCREEN = "FEED"
    const val ENDPOINT_CUSTOMFEED = "customfeed"

    /**
     * Typed Long explicitly, because the bare literal 300000 would otherwise be inferred as Int
     * and need converting wherever it meets a Long millisecond value.
     */
    const val FEED_REFRESH_INTERVAL: Long = 300000 // 5 Minutes in milliseconds

    // Content types.
    const val CONTENT_VIDEO = "video"
    const val CONTENT_LIVEVIDEO = "livevideo"
    const val CONTENT_GALLERY = "gallery"
    const val CONTENT_LISTICLE = "listicle"
    const val CONTENT_ARTICLE = "article"

    // Bundle argument keys.
    const val BUNDLE_ARG_TYPE = "arg_type"
    const val BUNDLE_ARG_ITEM_ID = "itemId"
    /**
     * Key values mix styles, such as snake case "image_url" next to camel case "itemId", so each
     * must be matched exactly as written rather than by a naming pattern.
     */
    const val BUNDLE_ARG_IMAGE_URL = "image_url"
    const val BUNDLE_ARG_AUTHOR = "author"
    const val BUNDLE_ARG_AUTHOR_UUID = "authorUuid"
    const val BUNDLE_ARG_SERIALIZABLE_VIDEO = "serializableVideo"
    const val BUNDLE_ARG_SERIALIZABLE_GALLERY = "serializableGallery"
    const val BUNDLE_ARG_WEB_LINK_CONTENT = "webLinkContent"
    const val BUNDLE_ARG_NEED_BG_PERMISSION = "need_bg_permission"
    const val BUNDLE_ARG_HURRICANE_MEDIA = "hurricaneMedia"
    const val BUNDLE_ARG_STARTED_FROM_MAP = "startedFromMap"
    const val BUNDLE_ARG_ASK_LOCATION = "askLocation"
    const val BUNDLE_ARG_ALERT = "alert"
    const val BUNDLE_ARG_APP_BAR_TITLE = "appBarTitle"
    const val BUNDLE_ARG_ALERT_LENGTH = "alertsLength"
    const val BUNDLE_ARG_UTILITY_MAP = "utility_map"
    /**
     * This key's value begins with the value of BUNDLE_ARG_UTILITY_MAP, so a prefix match on
     * "utility_map" would hit both keys.
     */
    const val BUNDLE_ARG_UTILITY_MAP_SELECTED_ID = "utility_map_initially_selected_id"

    const val BUNDLE_ARG_FEED_TYPE = "feedType"

    const val BUNDLE_EVENT_NAME = "eventName"
    const val PREF_FIRST_CONTENT_TYPE = "first_content_type"
    const val TRANSIENT_IMAGE_TEXT = "transient"

    // Variables for the API PROD and QA modes.
    const val PREF_API_MODE = "api_mode"
    const val PREF_API_MODE_PROD = "prod"
    const val PREF_API_MODE_STAGE = "stage"
    const val PREF_API_MODE_QA = "qa"
    const val PREF_API_MODE_FEATURE = "feature"
    const val API_MODE_FEATURE_DOMAIN = "url"

    const val USER_HAS_OPT_OUT_SALE = "user_has_opt_out_sale"

    /***********************************************
    Other Constants.
     ***********************************************/

    const val MAP_COLLECTION_PREFIX = "map-collection-"

    /**
     * The value has a slash at both ends.
     */
    const val ANALYTICS_SCREENNAME_BROWSER = "/BrowserView/"

    /**
     * Carries its own leading underscore, so "home" plus this suffix gives "home_banner_refresh".
     */
    const val ANALYTICS_SCREENNAME_BANNER_SUFFIX = "_banner_refresh"

    /**
     * Analytics labels here contain a slash between two segments.
     */
    const val ANALYTICS_LABEL_WEATHER_CLOSINGS = "weather/closings"

    const val ANALYTICS_LABEL_WEATHER_ALERTS = "weather/alerts"

    const val ANALYTICS_VALUE_UNDEFINED = "undefined"

    /**
     * The deep-link constants are single lowercase segments without slashes; only the utility map
     * complement contains a hyphen.
     */
    const val DEEPLINK_MENU_PATH_START = "native"

    const val DEEPLINK_CONTENT_PATH_START = "content"

    const val DEEPLINK_MAIN_FEED_START = "mainfeed"

    const val DEEPLINK_WEATHER_RADAR_START = "weather"

    const val DEEPLINK_WEATHER_RADAR_COMPLEMENT = "radar"

    const val DEEPLINK_WEATHER_ALERTS_START = "alerts"
    const val DEEPLINK_LOCATION_PERMISSIONS = "locationpermission"

    const val DEEPLINK_UTILITY_MAP_COMPLEMENT = "content-map"

    /**
     * This value equals the package prefix, while PREFS_VIEWED_GALLERIES extends it with
     * ".viewed_galleries", so the two are different names.
     */
    const val PREFS_APP_NAME = "com.torneren.android"

    const val PREFS_VIEWED_GALLERIES = "com.torneren.android.viewed_galleries"

    const val PREF_VIEWED_GALLERY = "viewed_gallery"

    const val PREF_VIEWED_STORY = "viewed_story"

    const val PREF_VIEWED_VIDEO = "viewed_video"

    /**
     * These keys use their own constant name as the value, so the name in code and the stored
     * string match.
     */
    const val PREFS_ZIP_QUERIES = "PREFS_ZIP_QUERIES"

    const val PREFS_DEFAULT_ZIPCODE = "PREFS_DEFAULT_ZIPCODE"

    const val PREFS_USER_LOCATION_ZIPCODE = "PREFS_USER_LOCATION_ZIPCODE"

    const val PREFS_USER_MANUALLY_INPUTTED_ZIPCODE = "PREFS_USER_MANUALLY_INPUTTED_ZIPCODE"

    const val PREFS_WEATHER_ICON = "PREFS_WEATHER_ICON"

    const val PREF_WIDGET_DATA = "widget_data"

    const val PREF_ONBOARDING_SOLICIT_TYPE = "onboarding_solicit_type"
    const val PREF_HAS_SET_FIRST_CONTENT_TYPE = "has_set_first_content_type"
    const val PREF_HAS_SET_ONBOARDING_SOLICIT = "has_set_onboarding_solicit"

    const val CORE_BOOT_EVENT = "CORE_BOOT_EVENT"
    const val CORE_PUSH_HOME_COID = "CORE_PUSH_HOME_COID"
    const val CORE_PUSH_QUIET_MODE_ENABLED = "CORE_PUSH_QUIET_MODE_ENABLED"
    const val CORE_PUSH_QUIET_START_TIME = "CORE_PUSH_QUIET_START_TIME"
    const val CORE_PUSH_QUIET_END_TIME = "CORE_PUSH_QUIET_END_TIME"

    const val IS_APP_FIRST_LAUNCH = "IS_APP_FIRST_LAUNCH"

    /**
     * Both are standard names: the MIME type for HTML and the charset name that Charset.forName
     * accepts.
     */
    const val HTML_MIME_TYPE = "text/html"

    const val ENCODING = "UTF-8"

    /**
     * Push payload keys
     */
    const val PUSH_TYPE = "type"
    const val PUSH_ID = "id"
    const val PUSH_DEEPLINK = "deeplink"

    //
    // Feedback Card Rating - PREFS Title.
    //
    const val PREF_SHOW_RATINGS_POPUP = "show_ratings_popup"

    const val PREF_REQUEST_AUTOPLAY_VIDEO = "request_autoplay"

    // Permission request tracking keys.
    const val ASKED_PERMISSIONS = "askedPermissions"
    const val NEVER_ASK_PERMISSIONS = "neverAskAgainPermissions"

    //Analytics Actions.
    const val ACTION_INTERACTION = "interaction"
    const val ACTION_CLICK = "click"
    const val ACTION_SHARE_FEED = "feed"
    const val ACTION_SHARE_DETAIL = "detail"
    /**
     * These values contain capitals and spaces, except the last one, which is lowercase with an
     * underscore.
     */
    const val ANALYTICS_GA4_VIDEO_TYPE_CLIP = "Clip"
    const val ANALYTICS_GA4_VIDEO_TYPE_LIVE = "Live"
    const val ANALYTICS_GA4_VIDEO_TYPE_NOWCAST_LIVE = "Nowcast Live"
    const val ANALYTICS_GA4_VIDEO_TYPE_NOWCAST_DEMAND = "Nowcast VOD"
    const val ANALYTICS_GA4_VIDEO_TYPE_CREAM = "cream_video"

    const val MOBILE_ADHESION_FRAG_NAME =  "mobileAdhesionFrag"
    const val PREF_AUTOPLAY_VIDEO_ENABLED = "autoplay_enabled"


    //Analytics Category Values
    const val GA4_CATEGORY_RECIRCULATION = "Recirculation"
    const val GA4_CATEGORY_NAVIGATION = "Header Nav"
    const val GA4_CATEGORY_NEARME = "NearMe"
    const val GA4_CATEGORY_TAPTHROUGH = "Tapthrough"

    //Analytics Label Values
    const val GA4_ANALYTICS_LABEL_LIST_CELL_HOME = "List Cell Home"
    const val GA4_ANALYTICS_LABEL_LIST_CELL_WEATHER = "List Cell Weather"
    const val GA4_ANALYTICS_LABEL_STORY_CELL_HOME = "Story Cell Home"
    const val GA4_ANALYTICS_LABEL_STORY_CELL_WEATHER = "Story Cell Weather"
    const val GA4_ANALYTICS_LABEL_TOP_STORY_CELL = "Top Story Cell"
    const val GA4_ANALYTICS_LABEL_VL_BOX_CELL = "VL Box Cell"
    const val GA4_ANALYTICS_LABEL_FILM_STRIP_CELL = "Film Strip Cell"
    const val GA4_ANALYTICS_LABEL_ON_AIR_PROMO_CELL = "On Air Promo Cell"
    const val GA4_ANALYTICS_LABEL_WEATHER_CELL = "Weather Cell"
    const val GA4_ANALYTICS_LABEL_ALERTBAR = "Alert Bar"
    const val GA4_ANALYTICS_LABEL_HAMBURGER_ICON = "Hamburger Icon"
    const val GA4_ANALYTICS_LABEL_STATION_ICON = "Station Icon"
    const val GA4_ANALYTICS_LABEL_ALERT_ICON = "Alert Icon"
    const val GA4_ANALYTICS_LABEL_WEATHER_ICON = "Weather Icon"

    /**
     * Notification channel ids.
     */
    const val OLD_NOTIFICATION_CHANNEL = "notif_chan_general"
    const val GENERAL_NOTIFICATION_CHANNEL = "new_notif_chan_general"

    const val AD_TAG_INHERIT = "inherit"

    const val BUNDLE_ARG_AD_TAG = "adTag"

    const val PREF_SKIP_WALKTHROUGH = "skip_walkthrough"
    const val PREF_HAS_OPENED_MAIN_ACTIVITY = "has_opened_main_activity"
    const val PREF_PENDING_ONBOARDING_EVENT = "pendingOnboardEventType"
    const val PREF_AGREED_LOCATION_DISCLAIMER_VERSION = "agreed_location_disclaimer_version"
    const val PREF_HAS_SHOWN_WELCOME_GATE = "has_shown_welcome_gate"

    const val PREF_FOLLOW_ME_WEATHER_ENABLED = "follow_me_weather_enabled"

    // Unique ID used with Zennonex
    const val PREF_ZENNONEX_UNIQUE_ID = "zennonex_unique_id"

    //For StormApproaching Section.
    const val PREF_STORM_APPROACHING_LATITUDE = "storm_approaching_latitude"
    const val PREF_STORM_APPROACHING_LONGITUDE = "storm_approaching_longitude"
    const val PREF_STORM_APPROACHING_ENABLED = "storm_approaching_enabled"

    //For Lightning Nearby Section.
    const val PREF_LIGHTNING_NEARBY_LATITUDE = "lightning_nearby_latitude"
    const val PREF_LIGHTNING_NEARBY_LONGITUDE = "lightning_nearby_longitude"
    const val PREF_LIGHTNING_NEARBY_ENABLED = "lightning_nearby_enabled"

    // Severe weather zip codes.
    const val PREF_SEVERE_WEATHER_ZIPS = "severe_weather_zips"

    // Push subscriptions
    const val PREF_PUSH_SUBSCRIPTIONS = "user_push_subscriptions"

    // Last modified date of PREF_PUSH_SUBSCRIPTIONS
    const val PREF_PUSH_SUBSCRIPTIONS_MODIFIED = "user_push_subscriptions_modified"

    // IAB: IAB Framework compliant Do Not Sell My Info Keys
    const val PREF_CCPA_US_PRIVACY = "IABUSPrivacy_String" // CCPA - US Privacy
    const val PREF_GPP_US_PRIVACY = "GPPUSPrivacy_String" // CCPA - US Privacy
    const val PREF_GPP_SID = "IABGPP_GppSID" // GPP - Section ID
    const val PREF_GPP_USNAT_SID = "IABGPP_usnat_GppSID" // GPP - US National Section ID
    const val PREF_GPP_HDR_VERSION = "IABGPP_HDR_Version" // GPP - Version
    const val PREF_GPP_HDR_GPP_STRING = "IABGPP_HDR_GppString" // GPP - The entire composite GPP string
    const val PREF_GPP_HDR_SECTIONS = "IABGPP_HDR_Sections" // GPP - What sections are in this GPP string

    // UUID key
    const val UUID_STRING = "uuid"
}
