/*
 * Keeps onboarding flags and two optional strings in storage. For both optional strings, setting
 * null removes the key, and an empty stored value reads back as null. An empty string therefore
 * cannot be told apart from an unset value.
 */
package com.torneren.android.app.utils.preferences

class FirebaseUserPropertiesPreferences(private val storage: BasePreferencesStorage) {

    var firstContentType: String?
        get() {
            // A missing key yields the empty default, which the next lines turn into null.
            val value = storage.getString(FIRST_CONTENT_TYPE, "")
            return if (value.isNotEmpty()) {
                value
            } else {
                null
            }
        }
        set(value) {
            // Null removes the key, so the getter then falls back to "" and returns null.
            if (value != null) {
                storage.saveString(FIRST_CONTENT_TYPE, value)
            } else {
                storage.remove(FIRST_CONTENT_TYPE)
            }
        }

    /**
     * This flag and the two Boolean flags below read false until saved.
     */
    var hasSetFirstContentType: Boolean
        get() = storage.getBoolean(HAS_SET_FIRST_CONTENT_TYPE, false)
        set(value) {
            storage.saveBoolean(HAS_SET_FIRST_CONTENT_TYPE, value)
        }

    var hasShownWelcomeGate: Boolean
        get() = storage.getBoolean(HAS_SHOWN_WELCOME_GATE, false)
        set(value) {
            storage.saveBoolean(HAS_SHOWN_WELCOME_GATE, value)
        }

    var hasSetOnboardingSolicit: Boolean
        get() = storage.getBoolean(HAS_SET_ONBOARDING_SOLICIT, false)
        set(value) {
            storage.saveBoolean(HAS_SET_ONBOARDING_SOLICIT, value)
        }

    var onboardingSolicitType: String?
        get() {
            // Same mapping as firstContentType: missing or empty reads as null.
            val value = storage.getString(ONBOARDING_SOLICIT_TYPE, "")
            return if (value.isNotEmpty()) {
                value
            } else {
                null
            }
        }
        set(value) {
            // Null removes the key, so a later read returns null.
            if (value != null) {
                storage.saveString(ONBOARDING_SOLICIT_TYPE, value)
            } else {
                storage.remove(ONBOARDING_SOLICIT_TYPE)
            }
        }

    private companion object {
        private const val FIRST_CONTENT_TYPE = "first_content_type"
        private const val HAS_SET_FIRST_CONTENT_TYPE = "has_set_first_content_type"
        private const val HAS_SHOWN_WELCOME_GATE = "has_shown_welcome_gate"
        private const val HAS_SET_ONBOARDING_SOLICIT = "has_set_onboarding_solicit"
        private const val ONBOARDING_SOLICIT_TYPE = "onboarding_solicit_type"
    }
}
