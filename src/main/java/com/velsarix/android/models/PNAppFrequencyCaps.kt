/*
 * Holds optional prompt and app-message frequency caps, read through kotlinx.serialization and
 * flattened into nested plain maps.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PNAppFrequencyCaps(
    var prompts: FrequencyCapWithOccurrenceLimit? = null,

    @SerialName("app_messages")
    var appMessages: FrequencyCapWithOccurrenceLimit? = null
) {
    /**
     * A null cap keeps its key, mapped to null.
     */
    fun toSimpleObject(): Map<String, *> = hashMapOf<String, Any?>(
        "prompts" to prompts?.toSimpleObject(),
        "app_messages" to appMessages?.toSimpleObject()
    )
}
