/*
 * Carries the JSON request body that unregisters lightning push settings, with Gson writing each
 * property under the key named in its SerializedName annotation.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only pcl has a default (3); every other field must be supplied, and Serializable lets the body
 * be passed in a Bundle or Intent.
 */
data class UnregisterLightningRequestBody(
    @SerializedName("siteCode") val siteCode: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("address") val address: String,
    @SerializedName("pcl") val pcl: Int = 3,
    @SerializedName("pushSettings") val pushSettings: List<UnregisterLightningPushSettings>
) : Serializable
