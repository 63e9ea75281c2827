package com.welredor.android.context

/**
 * The device family the SDK runs on, sent with events and errors by its name string.
 */
enum class Platform(val nameString: String) {
    ANDROID("android"),
    ANDROID_TV("androidtv"),
    FIRE("fire"),
    FIRE_TV("firetv");

    companion object {
        /**
         * Unknown names read back as ANDROID.
         */
        @JvmStatic
        fun fromString(value: String): Platform = values().firstOrNull { it.nameString == value } ?: ANDROID
    }
}
