/*
 * Carries the single "eligible" flag from JSON; it stays null when Gson finds no such key.
 */
package com.elnefen.utilitymap.data.model

import com.google.gson.annotations.SerializedName

data class UtilityMapEligibilityData(
    @SerializedName("eligible")
    val eligible: Boolean?
)
