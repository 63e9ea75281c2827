/*
 * Holds the optional timezone and threshold that define a session for in-app messages, read from
 * the time_zone and threshold keys. Both fields may be null, and equality, hashing and the simple
 * map all treat null as a value.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model for session definitions on in-app messages
 */
@Serializable
data class PNSessionConfig(
        @SerialName("time_zone")
        val sessionTimezone: String? = null,
        @SerialName("threshold")
        val threshold: RelativeDate? = null
) {
    override fun toString(): String {
        return "PNSessionConfig(sessionTimezone=$sessionTimezone, threshold=$threshold)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PNSessionConfig) return false

        if (sessionTimezone != other.sessionTimezone) return false
        if (threshold != other.threshold) return false

        return true
    }

    /**
     * The result is 31 times the timezone hash plus the threshold hash, using 0 for null, so a
     * config with both fields empty hashes to 0.
     */
    override fun hashCode(): Int {
        var result = sessionTimezone?.hashCode() ?: 0
        result = 31 * result + (threshold?.hashCode() ?: 0)
        return result
    }

    /**
     * The keys follow the serialized names rather than the property names, and the threshold is
     * nested as its own simple map or null.
     */
    fun toSimpleObject(): Map<String, *> = mapOf(
            "time_zone" to sessionTimezone,
            "threshold" to threshold?.toSimpleObject()
    )
}
