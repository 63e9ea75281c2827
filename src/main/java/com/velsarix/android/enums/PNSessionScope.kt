package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial names are fixed strings; LIFETIME_IN_APP reads and writes "LIFETIME_TIME_IN_APP", so
 * renaming the entry must keep that name.
 */
@Serializable
enum class PNSessionScope {
    /** No deduplication, triggers an impression immediately */
    @SerialName("IMMEDIATE")
    IMMEDIATE,

    /** Never shown again, throughout the life of the app instance on device */
    @SerialName("LIFETIME_TIME_IN_APP")
    LIFETIME_IN_APP,

    /** Never shown again in the same app session */
    @SerialName("SESSION_TIME_IN_APP")
    SESSION_TIME_IN_APP,

    /** Shown no more than once in any given app session */
    @SerialName("SESSION_START")
    SESSION_START,

    /** Custom session scope key */
    @SerialName("CUSTOM")
    CUSTOM

}
