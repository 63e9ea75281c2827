package com.velsarix.android.models

import kotlinx.serialization.Serializable

/**
 * Internal notification representation.
 */
@Serializable
data class NotificationInternals(
    var title: String? = null,
    var body: String? = null
)
