package com.velsarix.android.models

import com.velsarix.android.enums.PNSessionScope
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults, so an empty object decodes as a session-start condition without timing or
 * triggers.
 */
@Serializable
data class PNAppMessageConditions(
    val type: PNSessionScope = PNSessionScope.SESSION_START,
    @SerialName("time_in_app") val timeInApp: RelativeDate? = null,
    val triggers: Triggers? = null
) {
    // Keys of the first OR group in the first AND trigger
    internal val triggerKeys: Set<String>
        get() = this.triggers?.and?.firstOrNull()?.ors?.firstOrNull()?.keys?.toSet() ?: setOf()

    /**
     * Non-custom scopes always match. Otherwise the key must be in the first AND trigger's first
     * OR group, and every AND trigger must match the pair.
     */
    internal fun check(key: String, value: String): Boolean {
        // If the type is not a custom trigger, the condition always matches.
        if (this.type != PNSessionScope.CUSTOM) return true

        // Check that the provided key is in the set of trigger keys.
        if (!this.triggerKeys.contains(key)) {
            return false
        }

        val triggers = this.triggers?.and ?: return false
        if (triggers.isEmpty()) return true

        // Check if all AND trigger conditions match.
        return triggers.all { it.matches(key, value) }
    }

    /** Returns a simple object representation of this type */
    fun toSimpleObject(): Map<String, Any?> = hashMapOf(
        "type" to type.name.uppercase(Locale.ROOT),
        "timeInApp" to timeInApp?.toSimpleObject(),
        "triggers" to triggers?.toSimpleObject()
    )
}
