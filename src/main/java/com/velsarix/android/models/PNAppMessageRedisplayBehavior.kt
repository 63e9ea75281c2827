package com.velsarix.android.models

import kotlinx.serialization.Serializable

/**
 * [PNAppMessageRedisplayBehavior] allows configuration of the [RelativeDate] an In-App Message can show again.
 */
@Serializable
data class PNAppMessageRedisplayBehavior(
    var enabled: Boolean,
    var fcap: RelativeDate? = null
) {
    /**
     * Nests the frequency cap as its own plain map; with no cap the "fcap" key still appears,
     * holding null.
     */
    fun toSimpleObject(): Map<String, *> {
        return hashMapOf(
            "enabled" to enabled,
            "fcap" to fcap?.toSimpleObject()
        )
    }

    /**
     * Class name is read by reflection.
     */
    override fun toString(): String {
        return "${PNAppMessageRedisplayBehavior::class.java.simpleName}(enabled=$enabled, fcap=$fcap)"
    }
}
