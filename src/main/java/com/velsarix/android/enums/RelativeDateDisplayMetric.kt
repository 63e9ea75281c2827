/*
 * Lists the time units a relative date can be shown in, serialized as lowercase names such as
 * "minutes".
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RelativeDateDisplayMetric {
    @SerialName("seconds")
    SECONDS,
    @SerialName("minutes")
    MINUTES,
    @SerialName("hours")
    HOURS,
    @SerialName("days")
    DAYS
}
