/*
 * Carries storm push settings that Gson writes under each SerializedName key.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * type defaults to 8; freq, maxStartTime and locs must be passed.
 */
data class StormPushSettings(
    @SerializedName("type")
    val type: Int = 8,
    @SerializedName("freq")
    val freq: Int,
    @SerializedName("maxStartTime")
    val maxStartTime: Int,
    @SerializedName("locs")
    val locs: List<Loc>
) : Serializable
