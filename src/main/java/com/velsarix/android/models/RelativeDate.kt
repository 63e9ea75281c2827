/*
 * Serializable relative time interval, read from snake_case JSON keys, that can turn itself into a
 * plain map keyed in camelCase.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.RelativeDateDisplayMetric
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelativeDate(
    @SerialName("interval_seconds")
    val intervalSeconds: Double,
    @SerialName("display_metric")
    val displayMetric: RelativeDateDisplayMetric? = null
) {

    /**
     * The metric is stored as its enum constant name in upper case, or null when no metric is set.
     */
    fun toSimpleObject(): Map<String, Any?> {
        return hashMapOf<String, Any?>(
            "intervalSeconds" to intervalSeconds,
            "displayMetric" to displayMetric?.name?.uppercase()
        )
    }

}
