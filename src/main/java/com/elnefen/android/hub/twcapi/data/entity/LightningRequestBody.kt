/*
 * Lightning registration request that Gson serializes under the annotated JSON keys.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Callers must pass siteCode, deviceId, address and pushSettings; pcl and plv fall back to 3 and
 * 4.
 */
data class LightningRequestBody(
    @SerializedName("siteCode")
    val siteCode: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("pcl")
    val pcl: Int = 3,
    @SerializedName("plv")
    val plv: Int = 4,
    @SerializedName("pushSettings")
    val pushSettings: List<LightningPushSettings>
) : Serializable
