package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Live Activity configuration.
 */
@Serializable
data class LiveActivityConfig(
    @SerialName("activity_id")
    val activityId: String,

    @SerialName("remote_start_handler")
    val remoteStartHandler: String
)
