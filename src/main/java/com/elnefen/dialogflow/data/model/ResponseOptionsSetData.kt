/*
 * Pairs two optional response options, which Gson reads from the did_subscribe and no_subscribe
 * JSON keys.
 */
package com.elnefen.dialogflow.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseOptionsSetData(
    @SerializedName("did_subscribe")
    val didSubscribe: ResponseOptionData?,
    @SerializedName("no_subscribe")
    val noSubscribe: ResponseOptionData?
) : Serializable
