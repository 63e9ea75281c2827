/*
 * Status block of a response: a success flag, a numeric code and a message, each nullable, mapped
 * by Gson from keys of the same names.
 */
package com.elnefen.utilitymap.data.model

import com.google.gson.annotations.SerializedName

data class UtilityMapHead(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
