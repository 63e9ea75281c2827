/*
 * Pairs an option's text with one string map for each permission state; both classes implement
 * Serializable.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

data class ResponseOptionWithLocPermissionState(
    val text: String,
    val dfResponseMapsForPermissionStates : ResponseMapsForPermissionStates
) : Serializable {
    /**
     * Serializing the outer object also needs every runtime map instance to be serializable.
     */
    data class ResponseMapsForPermissionStates(
        val authorized: Map<String, String>,
        val denied: Map<String, String>,
        val notDetermined: Map<String, String>
    ) : Serializable
}
