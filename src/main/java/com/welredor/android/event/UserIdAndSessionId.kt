package com.welredor.android.event

/**
 * The user and session an event belongs to; userId is null until the user is identified.
 */
data class UserIdAndSessionId(
    val userId: String?,
    val sessionId: String,
)
