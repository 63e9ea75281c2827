/*
 * One location entry, used in both lightning and storm push settings; each JSON key matches its
 * property name.
 */
package com.elnefen.android.hub.twcapi.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Loc(
    @SerializedName("id")
    val id: String,

    @SerializedName("lat")
    val lat: Double,

    @SerializedName("lng")
    val lng: Double,

    @SerializedName("alias")
    val alias: String
) : Serializable
