/*
 * Describes notification content for kotlinx serialization: a missing title decodes to null, while
 * body defaults to OptionalPropertyDefaults.empty and is read and written by
 * OptionalPropertySerializer rather than as a plain string.
 */
package com.velsarix.android.models

import com.velsarix.android.wrappers.OptionalProperty
import com.velsarix.android.wrappers.OptionalPropertyDefaults
import com.velsarix.android.wrappers.OptionalPropertySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object still decodes.
 */
@Serializable
public data class PNContentWebhookNotification(
    @SerialName("title")
    val title: String? = null,
    // Serialized through the optional-property wrapper around a nullable string
    @Serializable(with = OptionalPropertySerializer::class)
    val body: OptionalProperty<String?> = OptionalPropertyDefaults.empty
)
