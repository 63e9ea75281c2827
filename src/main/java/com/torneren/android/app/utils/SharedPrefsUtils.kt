/*
 * Keeps the app's settings and flags in one private SharedPreferences file, behind a singleton
 * that implements several feature store interfaces, so every feature shares one file and one key
 * namespace. Each getter reads the file afresh through `preferences` and returns a fixed default
 * when the key is absent. Each setter goes through one of four private save helpers, which commit
 * a single key synchronously and log a SaveToPreferencesException through Timber when the commit
 * reports failure. The object reads `Application.INSTANCE.context` when it is first initialized,
 * so that instance must be set up before any member here is touched. The GPP privacy string is the
 * one value written elsewhere, to the default shared preferences.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.torneren.android.app.R
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.feature_severe_weather.SevereWeatherStore
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_gallery.domain.GalleryStore
import timber.log.Timber

/**
 * Because one object backs all these interfaces, key strings must stay distinct across them, or
 * two features would overwrite each other's values.
 */
object SharedPrefsUtils :
    OnboardingStore,
    PermissionInfoDataStore,
    QuietModePushSettings,
    ArticleDetailSettings,
    WeatherIconResourceStore,
    CCPALocalDataSource,
    ApiModeStore,
    SevereWeatherStore,
    GalleryStore {
    /**
     * Names the backing file; changing it makes every getter read a different file and fall back
     * to its default.
     */
    private const val PREFS_NAME = "com.torneren.android"
    /**
     * The string values of these keys are what is persisted; changing one makes existing data
     * unreachable, and reads return the default again.
     */
    private const val VIEWED_GALLERIES_KEY = "com.torneren.android.viewed_galleries"
    private const val KEY_VALUE_INIT_SEVERE_WEATHER = "CORE_BOOT_EVENT"
    private const val SETTINGS_PREFS_KEY_QUIET_MODE_ENABLED = "CORE_PUSH_QUIET_MODE_ENABLED"
    private const val SETTINGS_PREFS_KEY_START_TIME = "CORE_PUSH_QUIET_START_TIME"
    private const val SETTINGS_PREFS_KEY_END_TIME = "CORE_PUSH_QUIET_END_TIME"
    private const val SETTINGS_PREFS_KEY_HOME_COID = "CORE_PUSH_HOME_COID"
    private const val PREFS_USER_MANUALLY_INPUTTED_ZIPCODE_KEY = "PREFS_USER_MANUALLY_INPUTTED_ZIPCODE"
    private const val PREFS_DEFAULT_ZIPCODE_KEY = "PREFS_DEFAULT_ZIPCODE"
    private const val PREFS_ZIP_QUERIES_KEY = "PREFS_ZIP_QUERIES"
    private const val PREFS_WEATHER_ICON_KEY = "PREFS_WEATHER_ICON"
    private const val WIDGET_KEY = "widget_data"
    private const val IS_APP_FIRST_LAUNCH_KEY = "IS_APP_FIRST_LAUNCH"
    private const val API_MODE_KEY = "api_mode"
    private const val URL_KEY = "url"

    private const val KEY_HAS_USER_VIEWED_VIDEO = "viewed_video"
    private const val KEY_HAS_USER_VIEWED_STORY = "viewed_story"
    private const val KEY_HAS_USER_VIEWED_GALLERY = "viewed_gallery"
    private const val KEY_SKIP_WALKTHROUGH = "skip_walkthrough"
    private const val KEY_ONBOARD_NOTIFICATION = "pendingOnboardEventType"
    private const val KEY_LOCATION_DISCLAIMER_VERSION = "agreed_location_disclaimer_version"

    private const val KEY_AUTOPLAY_VIDEOS_MODAL = "request_autoplay"
    private const val KEY_AUTOPLAY_VIDEOS = "autoplay_enabled"
    private const val KEY_SEVERE_WEATHER_ZIPS = "severe_weather_zips"
    private const val KEY_FOLLOW_ME_WEATHER = "follow_me_weather_enabled"
    private const val KEY_STORM_APPROACHING = "storm_approaching_enabled"
    private const val KEY_LIGHTNING_NEARBY = "lightning_nearby_enabled"

    private const val KEY_USER_LOCATION_ZIP = "PREFS_USER_LOCATION_ZIPCODE"
    private const val KEY_ASKED_PERMISSIONS_SET = "askedPermissions"
    private const val KEY_NEVER_ASK_AGAIN = "neverAskAgainPermissions"

    private const val KEY_SHOW_STORE_RATING_POPUP = "show_ratings_popup"
    private const val KEY_PUSH_SUBSCRIPTIONS = "user_push_subscriptions"

    private const val KEY_STORM_APPROACHING_LAT = "storm_approaching_latitude"
    private const val KEY_STORM_APPROACHING_LNG = "storm_approaching_longitude"
    private const val KEY_LIGHTNING_NEARBY_LAT = "lightning_nearby_latitude"
    private const val KEY_LIGHTNING_NEARBY_LNG = "lightning_nearby_longitude"
    private const val KEY_CCPA_DATA_PROCESSING = "gad_rdp"

    /**
     * Captured once at object initialization, not per call, so later changes to the application
     * context are not seen here.
     */
    val context: Context = Application.INSTANCE.context

    /**
     * Looks the file up on every access instead of caching it; Android keeps one SharedPreferences
     * instance per name within a process, so repeated lookups reach the same data.
     */
    @JvmStatic
    val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The set comes straight from SharedPreferences, and Android requires callers not to modify
     * such a returned set; the `?: setOf()` is reached only if the stored value is null.
     */
    override fun getViewedGalleries(): Set<String> =
        preferences.getStringSet(
            VIEWED_GALLERIES_KEY,
            HashSet()
        ) ?: setOf()

    override fun setViewedGalleries(data: Set<String>) =
        saveStringSetPreference(VIEWED_GALLERIES_KEY, data)

    /**
     * Reads true until something stores false, so a fresh install counts as the initial event.
     */
    @JvmStatic
    var isInitialEvent: Boolean
        get() = preferences.getBoolean(KEY_VALUE_INIT_SEVERE_WEATHER, true)
        set(isInitial) = saveBooleanPreference(KEY_VALUE_INIT_SEVERE_WEATHER, isInitial)

    override fun getPushQuietModeEnabled() = preferences.getBoolean(
        SETTINGS_PREFS_KEY_QUIET_MODE_ENABLED,
        false
    )

    override fun setPushQuietModeEnabled(enabled: Boolean) {
        saveBooleanPreference(SETTINGS_PREFS_KEY_QUIET_MODE_ENABLED, enabled)
    }

    /**
     * An unset key yields the "00:00" default; the `?: ""` only applies if getString returns null
     * despite that default.
     */
    override fun getStartTimePush(): String = preferences.getString(
        SETTINGS_PREFS_KEY_START_TIME,
        "00:00"
    ) ?: ""

    override fun setStartTimePush(startTime: String) {
        saveStringPreference(SETTINGS_PREFS_KEY_START_TIME, startTime)
    }

    override fun getEndTimePush(): String = preferences.getString(
        SETTINGS_PREFS_KEY_END_TIME,
        "00:00"
    ) ?: ""

    override fun setEndTimePush(endTime: String) {
        saveStringPreference(SETTINGS_PREFS_KEY_END_TIME, endTime)
    }

    /**
     * Reads 0 when no id has been stored.
     */
    @JvmStatic
    var pushHomeCoid: Int
        get() = preferences.getInt(SETTINGS_PREFS_KEY_HOME_COID, 0)
        set(coid) = saveIntPreference(SETTINGS_PREFS_KEY_HOME_COID, coid)

    /**
     * Each of the string properties below follows the same pattern: an absent key reads as an
     * empty string.
     */
    var userManuallyInputtedZipString: String
        get() = preferences.getString(PREFS_USER_MANUALLY_INPUTTED_ZIPCODE_KEY, "") ?: ""
        set(zip) = saveStringPreference(PREFS_USER_MANUALLY_INPUTTED_ZIPCODE_KEY, zip)

    @JvmStatic
    var defaultZipString: String
        get() = preferences.getString(PREFS_DEFAULT_ZIPCODE_KEY, "") ?: ""
        set(zip) = saveStringPreference(PREFS_DEFAULT_ZIPCODE_KEY, zip)

    /**
     * Holds whatever string the caller passes, JSON or not; nothing is parsed or validated here.
     */
    @JvmStatic
    var zipQueries: String
        get() = preferences.getString(PREFS_ZIP_QUERIES_KEY, "") ?: ""
        set(queriesJson) = saveStringPreference(PREFS_ZIP_QUERIES_KEY, queriesJson)

    /**
     * Stores a drawable resource id and falls back to bg_weather_clear when none is saved.
     */
    override fun getWeatherIconResId(): Int =
        preferences.getInt(PREFS_WEATHER_ICON_KEY, R.drawable.bg_weather_clear)

    override fun setWeatherIconResId(iconId: Int) {
        saveIntPreference(PREFS_WEATHER_ICON_KEY, iconId)
    }

    var widgetData: String
        get() = preferences.getString(WIDGET_KEY, "") ?: ""
        set(data) = saveStringPreference(WIDGET_KEY, data)

    /**
     * Defaults to true, so the first read after install reports a first launch until false is
     * written.
     */
    @JvmStatic
    var isAppFirstLaunch: Boolean
        get() = preferences.getBoolean(IS_APP_FIRST_LAUNCH_KEY, true)
        set(isFirstLaunch) = saveBooleanPreference(IS_APP_FIRST_LAUNCH_KEY, isFirstLaunch)

    /**
     * An unset mode reads as "prod"; the empty-string fallback applies only to a null result.
     */
    override fun getApiMode(): String {
        return preferences.getString(API_MODE_KEY, "prod")?: ""
    }

    override fun setApiMode(mode: String) {
        saveStringPreference(API_MODE_KEY, mode)
    }

    override fun getFeatureDomain(): String {
        return preferences.getString(URL_KEY, "") ?: ""
    }

    override fun setFeatureDomain(domain: String) {
        saveStringPreference(URL_KEY, domain)
    }

    @JvmStatic
    var userViewedAVideo: Boolean
        get() = preferences.getBoolean(KEY_HAS_USER_VIEWED_VIDEO, false)
        set(viewed) = saveBooleanPreference(KEY_HAS_USER_VIEWED_VIDEO, viewed)

    override fun getUserViewedAStory(): Boolean {
        return preferences.getBoolean(KEY_HAS_USER_VIEWED_STORY, false)
    }

    override fun setUserViewedAStory(viewed: Boolean) {
        saveBooleanPreference(KEY_HAS_USER_VIEWED_STORY, viewed)
    }

    override fun getUserViewedAGallery(): Boolean {
        return preferences.getBoolean(KEY_HAS_USER_VIEWED_GALLERY, false)
    }

    override fun setUserViewedAGallery(viewed: Boolean) {
        saveBooleanPreference(KEY_HAS_USER_VIEWED_GALLERY, viewed)
    }

    override fun getSkipWalkthrough(): Boolean {
        return preferences.getBoolean(KEY_SKIP_WALKTHROUGH, false)
    }

    override fun setSkipWalkthrough(value: Boolean) {
        saveBooleanPreference(KEY_SKIP_WALKTHROUGH, value)
    }

    /**
     * Passes null as the default so that an absent key and a stored null both come back as "".
     */
    override fun getPendingOnboardEventType(): String {
        val value = preferences.getString(KEY_ONBOARD_NOTIFICATION, null)
        return value ?: ""
    }

    override fun setPendingOnboardEventType(value: String) {
        saveStringPreference(KEY_ONBOARD_NOTIFICATION, value)
    }

    /**
     * Reads -1 when no disclaimer version has ever been stored.
     */
    var agreedToLocationDisclaimerVersion: Int
        get() = preferences.getInt(KEY_LOCATION_DISCLAIMER_VERSION, -1)
        set(value) = saveIntPreference(KEY_LOCATION_DISCLAIMER_VERSION, value)

    /**
     * Defaults to true, so the modal is offered until a caller stores false.
     */
    override fun getShouldDisplayAutoplayVideosModal(): Boolean =
        preferences.getBoolean(KEY_AUTOPLAY_VIDEOS_MODAL, true)

    override fun setShouldDisplayAutoplayVideosModal(value: Boolean) {
        saveBooleanPreference(KEY_AUTOPLAY_VIDEOS_MODAL, value)
    }

    override fun isAutoplayVideoEnabled(): Boolean =
        preferences.getBoolean(KEY_AUTOPLAY_VIDEOS, false)

    override fun setAutoplayVideoEnabled(isEnabled: Boolean) {
        saveBooleanPreference(KEY_AUTOPLAY_VIDEOS, isEnabled)
    }

    /**
     * Zips are stored as one comma-joined string, e.g. "10001,94105" splits to ["10001", "94105"];
     * an empty stored string splits to a one-element array holding "", not to an empty array.
     */
    override fun getSevereWeatherZips(): Array<String> {
        val commaSeparated = preferences.getString(KEY_SEVERE_WEATHER_ZIPS, "")
        return commaSeparated?.split(",")?.toTypedArray() ?: emptyArray()
    }

    /**
     * A null array is saved as "", which reads back through the getter as [""]; a zip containing a
     * comma would come back as two entries.
     */
    override fun setSevereWeatherZips(value: Array<String>?) {
        val commaSeparated = value?.joinToString(",")
        return saveStringPreference(KEY_SEVERE_WEATHER_ZIPS, commaSeparated ?: "")
    }

    /**
     * Each of these alert toggles reads false until enabled.
     */
    override fun isFollowMeEnabled(): Boolean =
        preferences.getBoolean(KEY_FOLLOW_ME_WEATHER, false)

    override fun setFollowMeEnabled(enabled: Boolean) {
        saveBooleanPreference(KEY_FOLLOW_ME_WEATHER, enabled)
    }

    override fun isStormApproachingEnabled(): Boolean =
        preferences.getBoolean(KEY_STORM_APPROACHING, false)

    override fun setStormApproachingEnabled(enabled: Boolean) {
        saveBooleanPreference(KEY_STORM_APPROACHING, enabled)
    }

    override fun isLightningNearbyEnabled(): Boolean =
        preferences.getBoolean(KEY_LIGHTNING_NEARBY, false)

    override fun setLightningNearbyEnabled(enabled: Boolean) {
        saveBooleanPreference(KEY_LIGHTNING_NEARBY, enabled)
    }

    @JvmStatic
    var userLocationZip: String
        get() = preferences.getString(KEY_USER_LOCATION_ZIP, "") ?: ""
        set(value) = saveStringPreference(KEY_USER_LOCATION_ZIP, value)

    /**
     * Coordinates are kept as strings; both an absent key and a null result read as "0.0", and
     * callers parse the text themselves.
     */
    override fun getSavedStormApproachingLatitude(): String =
        preferences.getString(KEY_STORM_APPROACHING_LAT, "0.0") ?: "0.0"

    override fun setSavedStormApproachingLatitude(locationString: String) {
        saveStringPreference(KEY_STORM_APPROACHING_LAT, locationString)
    }

    override fun getSavedStormApproachingLongitude(): String =
        preferences.getString(KEY_STORM_APPROACHING_LNG, "0.0") ?: "0.0"

    override fun setSavedStormApproachingLongitude(locationString: String) {
        saveStringPreference(KEY_STORM_APPROACHING_LNG, locationString)
    }

    override fun getSavedLightningNearbyLatitude(): String =
        preferences.getString(KEY_LIGHTNING_NEARBY_LAT, "0.0") ?: "0.0"

    override fun setSavedLightningNearbyLatitude(locationString: String) {
        saveStringPreference(KEY_LIGHTNING_NEARBY_LAT, locationString)
    }

    override fun getSavedLightningNearbyLongitude(): String =
        preferences.getString(KEY_LIGHTNING_NEARBY_LNG, "0.0") ?: "0.0"

    override fun setSavedLightningNearbyLongitude(locationString: String) {
        saveStringPreference(KEY_LIGHTNING_NEARBY_LNG, locationString)
    }

    /**
     * An absent key yields an empty set, so callers never see null.
     */
    override fun getAskedPermissionsSet(): Set<String> =
        preferences.getStringSet(KEY_ASKED_PERMISSIONS_SET, emptySet()) ?: emptySet()

    override fun setAskedPermissionsSet(value: Set<String>) {
        saveStringSetPreference(KEY_ASKED_PERMISSIONS_SET, value)
    }

    override fun getNeverAskAgainPermissionsSet(): Set<String> =
        preferences.getStringSet(KEY_NEVER_ASK_AGAIN, emptySet()) ?: emptySet()

    override fun setNeverAskAgainPermissionsSet(value: Set<String>) {
        saveStringSetPreference(KEY_NEVER_ASK_AGAIN, value)
    }

    /**
     * Stores the caller's string as is and reads "" when unset.
     */
    @JvmStatic
    var userPushSubscriptions: String
        get() = preferences.getString(KEY_PUSH_SUBSCRIPTIONS, "") ?: ""
        set(pushSubscriptions) = saveStringPreference(KEY_PUSH_SUBSCRIPTIONS, pushSubscriptions)

    /**
     * Reads false until something enables the popup.
     */
    var showStoreRatingsPopup: Boolean
        get() = preferences.getBoolean(KEY_SHOW_STORE_RATING_POPUP, false)
        set(value) = saveBooleanPreference(KEY_SHOW_STORE_RATING_POPUP, value)

    /**
     * Backed by the "gad_rdp" key; reads 0 when never written.
     */
    override var ccpaRdp:Int
        get() = preferences.getInt(KEY_CCPA_DATA_PROCESSING, 0)
        set(value) = saveIntPreference(KEY_CCPA_DATA_PROCESSING, value)

    /**
     * Writes to the default shared preferences, not the PREFS_NAME file, and ignores the commit
     * result, so a failed write here is not logged as the helpers below do.
     */
    override fun saveGPPUSPrivacyString(str: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            edit().apply {
                // isNullOrBlank treats null, "" and whitespace-only text alike, removing the key
                // instead of storing an empty value.
                if(str.isNullOrBlank())
                    remove("GPPUSPrivacy_String")
                else
                    putString("GPPUSPrivacy_String", str)
            }.commit()
        }
    }

    /**
     * Only logs the key, the value and the stack trace of a new exception; nothing is thrown, so
     * the caller carries on as if the save succeeded.
     */
    private fun reportPreferenceException(key: String, value: String) {
        Timber.tag(LOG_TAG)
            .e(SaveToPreferencesException(), "key: $key - value: $value")
    }

    /**
     * commit() writes synchronously on the calling thread and returns false when the write fails;
     * each helper opens a fresh editor for a single key.
     */
    private fun saveBooleanPreference(key: String, value: Boolean) {
        if (!preferences.edit().putBoolean(key, value).commit())
            reportPreferenceException(key, value.toString())
    }

    private fun saveStringPreference(key: String, value: String) {
        if (!preferences.edit().putString(key, value).commit())
            reportPreferenceException(key, value)
    }

    private fun saveIntPreference(key: String, value: Int) {
        if (!preferences.edit().putInt(key, value).commit())
            reportPreferenceException(key, value.toString())
    }

    /**
     * The set is logged through toString(), e.g. "[a, b]", when the commit fails.
     */
    private fun saveStringSetPreference(key: String, value: Set<String>) {
        if (!preferences.edit().putStringSet(key, value).commit())
            reportPreferenceException(key, value.toString())
    }

    /**
     * Created only to give the log entry a stack trace and a fixed message; it is never thrown.
     */
    private class SaveToPreferencesException: Exception("Error saving value to the Shared Preferences.")
}
