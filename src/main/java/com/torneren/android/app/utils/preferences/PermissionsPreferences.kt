package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.permissions.PermissionInfoDataStore

/**
 * Permission-request history and prompts kept in the given storage.
 */
class PermissionsPreferences(private val storage: BasePreferencesStorage) : PermissionInfoDataStore {

    /**
     * Set-valued getters return an empty set when unset.
     */
    override var neverAskAgainPermissionsSet: Set<String>
        get() = storage.getStringSet("neverAskAgainPermissions", emptySet())
        set(value) {
            storage.saveStringSet("neverAskAgainPermissions", value)
        }

    override var askedPermissionsSet: Set<String>
        get() = storage.getStringSet("askedPermissions", emptySet())
        set(value) {
            storage.saveStringSet("askedPermissions", value)
        }

    /**
     * Whether or not we should show the Ask for Store Ratings popup.
     */
    var showStoreRatingsPopup: Boolean
        get() = storage.getBoolean("show_ratings_popup", false)
        set(value) {
            storage.saveBoolean("show_ratings_popup", value)
        }

    /**
     * Version of the location disclaimer the user has agreed to, or -1 if none.
     */
    var agreedToLocationDisclaimerVersion: Int
        get() = storage.getInt("agreed_location_disclaimer_version", -1)
        set(value) {
            // -1 means no version agreed; a stored version can be compared with the current one.
            storage.saveInt("agreed_location_disclaimer_version", value)
        }
}
