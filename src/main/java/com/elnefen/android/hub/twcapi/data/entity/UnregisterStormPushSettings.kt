/*
 * Holds one push-setting entry for a storm unregister request, and its type defaults to 8 when not
 * given.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnregisterStormPushSettings(
    @SerializedName("type") val type: Int = 8
) : Serializable
