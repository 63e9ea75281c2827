/*
 * Models the proxy's JSON reply, and Gson leaves hasEmail null when has_email is missing.
 */
package com.torneren.android.app.braze.data.remote

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmailCheckBody(
    @SerializedName("has_email")
    val hasEmail: Boolean?,
) : Serializable
