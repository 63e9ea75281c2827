/*
 * Unregister lightning push setting whose only field, type, defaults to 3.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnregisterLightningPushSettings(
    @SerializedName("type")
    val type: Int = 3
) : Serializable
