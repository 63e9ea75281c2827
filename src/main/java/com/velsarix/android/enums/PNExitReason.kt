package com.velsarix.android.enums

/**
 * Exit reason enum & error description for when initialization fails.
 */
enum class PNExitReason(val description: String) {
    /**
    * User deletion was requested.
    */
    UDR("User deletion requested"),

    /**
    * Notification permissions were denied by the user.
    */
    PERMISSIONS_DENIED("User denied notification permissions"),

    /**
    * User dismissed notification permissions.
    */
    PERMISSIONS_DISMISSED("User dismissed notification permissions"),

    /**
    * Unable to load application config.
    */
    APP_CONFIG_LOAD_FAILURE("Unable to load application config"),

    /**
    * GooglePlayServices cannot be found.
    */
    GOOGLE_PLAY_SERVICES_MISSING("GooglePlayServices cannot be found"),

    /**
    * Firebase library cannot be found.
    */
    FIREBASE_LIBRARY_MISSING("Firebase library cannot be found")
}
