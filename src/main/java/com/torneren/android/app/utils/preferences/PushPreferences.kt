/*
 * Persists push settings: the quiet-mode switch and window, a home coid, and the subscriptions
 * string, each under its own key. The three quiet-mode members implement QuietModePushSettings;
 * the rest belong only to this class. Quiet-mode times are plain strings, saved without parsing or
 * range checks.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.utils.QuietModePushSettings

class PushPreferences(private val storage: BasePreferencesStorage) : QuietModePushSettings {

    /**
     * Uses the interface's default of false, so quiet mode reads off until saved.
     */
    override var pushQuietModeEnabled: Boolean
        get() = storage.getBoolean(CORE_PUSH_QUIET_MODE_ENABLED)
        set(enabled) {
            storage.saveBoolean(CORE_PUSH_QUIET_MODE_ENABLED, enabled)
        }

    /**
     * Start and end both fall back to DEFAULT_PUSH_START_TIME, so an unsaved window reads "00:00"
     * to "00:00".
     */
    override var startTimePush: String
        get() = storage.getString(CORE_PUSH_QUIET_START_TIME, DEFAULT_PUSH_START_TIME)
        set(startTime) {
            storage.saveString(CORE_PUSH_QUIET_START_TIME, startTime)
        }

    override var endTimePush: String
        get() = storage.getString(CORE_PUSH_QUIET_END_TIME, DEFAULT_PUSH_START_TIME)
        set(endTime) {
            storage.saveString(CORE_PUSH_QUIET_END_TIME, endTime)
        }

    /**
     * The user's home coid, stored in preferences.
     */
    var pushHomeCoid: Int
        get() = storage.getInt(CORE_PUSH_HOME_COID, 0)
        set(coid) {
            // Reads 0 until a coid is saved.
            storage.saveInt(CORE_PUSH_HOME_COID, coid)
        }

    /**
     * The user's push subscriptions, stored as a string.
     */
    var userPushSubscriptions: String
        get() = storage.getString(USER_PUSH_SUBSCRIPTIONS, "")
        set(pushSubscriptions) {
            // Kept as one string; reads empty when never saved.
            storage.saveString(USER_PUSH_SUBSCRIPTIONS, pushSubscriptions)
        }

    /**
     * A separate flag, false by default; setting userPushSubscriptions does not change it.
     */
    var userModifiedPushSubscriptions: Boolean
        get() = storage.getBoolean(PUSH_SUBSCRIPTIONS_MODIFIED, false)
        set(pushSubscriptionsModified) {
            storage.saveBoolean(PUSH_SUBSCRIPTIONS_MODIFIED, pushSubscriptionsModified)
        }

    private companion object {
        private const val CORE_PUSH_QUIET_MODE_ENABLED = "CORE_PUSH_QUIET_MODE_ENABLED"
        private const val CORE_PUSH_QUIET_START_TIME = "CORE_PUSH_QUIET_START_TIME"
        private const val CORE_PUSH_QUIET_END_TIME = "CORE_PUSH_QUIET_END_TIME"
        /**
         * Fallback for both the start and the end quiet-mode time.
         */
        private const val DEFAULT_PUSH_START_TIME = "00:00"
        private const val CORE_PUSH_HOME_COID = "CORE_PUSH_HOME_COID"
        private const val USER_PUSH_SUBSCRIPTIONS = "user_push_subscriptions"
        private const val PUSH_SUBSCRIPTIONS_MODIFIED = "user_push_subscriptions_modified"
    }
}
