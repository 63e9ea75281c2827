/*
 * Identifies in-app message actions, serialized by lowercase names and parsed back from raw
 * strings by fromValue.
 */
package com.velsarix.android.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PNAppMessageActionIdentifier (val value: String) {
    @SerialName("pageLoadCompleted")
    PAGE_LOAD_COMPLETED("pageLoadCompleted"),
    @SerialName("primary")
    IAM_PRIMARY("primary"),
    @SerialName("secondary")
    IAM_SECONDARY("secondary"),
    @SerialName("close")
    IAM_CLOSE("close"),
    @SerialName("none")
    NONE("none");

    internal companion object {

        /**
         * Matches only three exact, case-sensitive strings; null, unknown text and "close" all
         * return NONE, so fromValue("close") gives NONE rather than IAM_CLOSE.
         */
        fun fromValue(value: String?): PNAppMessageActionIdentifier {
            return when (value) {
                PAGE_LOAD_COMPLETED.value -> PAGE_LOAD_COMPLETED
                IAM_PRIMARY.value -> IAM_PRIMARY
                IAM_SECONDARY.value -> IAM_SECONDARY
                else -> { NONE }
            }
        }

    }
}
