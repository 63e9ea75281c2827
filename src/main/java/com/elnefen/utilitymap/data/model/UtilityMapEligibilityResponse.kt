/*
 * Pairs the shared UtilityMapHead status block with the eligibility data, read from the JSON keys
 * "head" and "data".
 */
package com.elnefen.utilitymap.data.model

import com.google.gson.annotations.SerializedName

data class UtilityMapEligibilityResponse(
    @SerializedName("head")
    val head: UtilityMapHead?,
    @SerializedName("data")
    val data: UtilityMapEligibilityData?

)
