/*
 * Gson model holding a nullable zip and city, read from the JSON keys "zip" and "city".
 */
package com.torneren.android.feature_search_location.data.model

import com.google.gson.annotations.SerializedName

data class ZipAndCityLocation(
    @SerializedName("zip")
    val zip: String?,
    @SerializedName("city")
    val city: String?
)
