/*
 * Comparison qualifiers serialized as gt, gte, lt, lte and eq, for greater, greater-or-equal,
 * less, less-or-equal and equal.
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNConditionTriggerQualifier {
    @SerialName("gt") GT, @SerialName("gte") GTE, @SerialName("lt") LT, @SerialName("lte") LTE, @SerialName("eq") EQ
}
