package com.torneren.android.app.utils.preferences

/**
 * Stores the boot-event flag through the given storage.
 */
class MiscPreferences(private val storage: BasePreferencesStorage) {

    /**
     * Flag for the initial boot event, stored on the device. Defaults to true.
     */
    var isInitialEvent: Boolean
        get() = storage.getBoolean(CORE_BOOT_EVENT, true)
        set(isInitial) {
            // Write false after the first event; the getter reads true until then.
            storage.saveBoolean(CORE_BOOT_EVENT, isInitial)
        }

    private companion object {
        private const val CORE_BOOT_EVENT = "CORE_BOOT_EVENT"
    }
}
