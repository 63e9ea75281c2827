/*
 * Carries the JSON request body that unregisters storm push settings, with Gson writing each
 * property under the key named in its SerializedName annotation.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Has the same fields as the lightning body, but its pushSettings list holds
 * UnregisterStormPushSettings entries; pcl defaults to 3.
 */
data class UnregisterStormRequestBody(
    @SerializedName("siteCode") val siteCode: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("address") val address: String,
    @SerializedName("pcl") val pcl: Int = 3,
    @SerializedName("pushSettings") val pushSettings: List<UnregisterStormPushSettings>
) : Serializable
