package com.welredor.android.state

import com.squareup.moshi.JsonClass

/**
 * The last state sent to the server: for whom, up to which offset, and the state itself.
 */
@JsonClass(generateAdapter = false)
data class PersistedState(
    val userId: String,
    val offset: Long?,
    val state: String,
)
