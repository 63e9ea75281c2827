/*
 * Carries lightning push settings that Gson writes under each SerializedName key.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only type has a default; every other field must be passed.
 */
data class LightningPushSettings(
    @SerializedName("type")
    val type: Int = 3,
    @SerializedName("maxRange")
    val maxRange: Double,
    @SerializedName("subTypes")
    val subTypes: String,
    @SerializedName("locs")
    val locs: List<Loc>
) : Serializable
