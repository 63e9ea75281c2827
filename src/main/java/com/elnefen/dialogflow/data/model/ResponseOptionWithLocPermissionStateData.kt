/*
 * Holds optional text plus nested data giving one string map per state: authorized, denied and not
 * determined.
 */
package com.elnefen.dialogflow.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseOptionWithLocPermissionStateData(
    val text: String?,
    val android: AndroidData?
) : Serializable {
    /**
     * Gson fills notDetermined from the not_determined JSON key, and any absent key stays null.
     */
    data class AndroidData(
        val authorized: Map<String, String>?,
        val denied: Map<String, String>?,
        @SerializedName("not_determined")
        val notDetermined: Map<String, String>?
    ) : Serializable
}
