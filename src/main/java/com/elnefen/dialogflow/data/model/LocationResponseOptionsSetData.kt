/*
 * Pairs the yes and no location response options, read by Gson from snake_case keys; either may be
 * null.
 */
package com.elnefen.dialogflow.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationResponseOptionsSetData(
    @SerializedName("yes_location")
    val yesLocation: ResponseOptionWithLocPermissionStateData?,

    @SerializedName("no_location")
    val noLocation: ResponseOptionData?
): Serializable
