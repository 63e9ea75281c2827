/*
 * Pairs two options under the wx_did_subscribe and wx_no_subscribe keys, and only the first splits
 * its maps by permission state.
 */
package com.elnefen.dialogflow.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WxResponseOptionsSetData(
    @SerializedName("wx_did_subscribe")
    val wxDidSubscribe: ResponseOptionWithLocPermissionStateData?,
    @SerializedName("wx_no_subscribe")
    val wxNoSubscribe: ResponseOptionData?
) : Serializable
