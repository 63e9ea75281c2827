/*
 * Models a cap of a given number of occurrences per interval of seconds, decoded from snake_case
 * JSON and converted to a camelCase-keyed map.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.RelativeDateDisplayMetric
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
data class FrequencyCapWithOccurrenceLimit(
    val occurrences: Int,
    @SerialName("interval_seconds") val intervalSeconds: Double,
    @SerialName("display_metric") val displayMetric: RelativeDateDisplayMetric,
) {
    /**
     * The display metric is emitted as its enum constant name, upper-cased with Locale.ROOT so the
     * result does not change with the device's default locale.
     */
    fun toSimpleObject(): Map<String, Any?> {
        return hashMapOf(
            "occurrences" to occurrences,
            "intervalSeconds" to intervalSeconds,
            "displayMetric" to displayMetric.name.uppercase(Locale.ROOT),
        )
    }
}
