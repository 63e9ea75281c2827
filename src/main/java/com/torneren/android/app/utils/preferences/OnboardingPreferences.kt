/*
 * Persists walkthrough and first-launch state for the onboarding store; every value falls back to
 * a fixed default until saved.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.OnboardingStore

class OnboardingPreferences(private val storage: BasePreferencesStorage) : OnboardingStore {

    override var skipWalkthrough: Boolean
        get() = storage.getBoolean("skip_walkthrough", false)
        set(value) {
            storage.saveBoolean("skip_walkthrough", value)
        }

    /**
     * Empty string when nothing is pending; the setter saves any value, including empty.
     */
    override var pendingOnboardEventType: String
        get() = storage.getString("pendingOnboardEventType", "")
        set(value) {
            storage.saveString("pendingOnboardEventType", value)
        }

    /**
     * Whether this is the app's first launch. Defaults to true.
     */
    var isAppFirstLaunch: Boolean
        get() = storage.getBoolean(IS_APP_FIRST_LAUNCH, true)
        set(isFirstLaunch) {
            // The getter defaults to true, so this reads true until false is saved.
            storage.saveBoolean(IS_APP_FIRST_LAUNCH, isFirstLaunch)
        }

    private companion object {
        private const val IS_APP_FIRST_LAUNCH = "IS_APP_FIRST_LAUNCH"
    }
}
