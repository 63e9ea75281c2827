/*
 * Holds an optional image and action list for webhook content, each defaulting to
 * OptionalPropertyDefaults.empty and encoded through OptionalPropertySerializer, plus a fixed
 * impression type.
 */
package com.velsarix.android.models

import com.velsarix.android.wrappers.OptionalProperty
import com.velsarix.android.wrappers.OptionalPropertyDefaults
import com.velsarix.android.wrappers.OptionalPropertySerializer
import kotlinx.serialization.Serializable

/**
 * impressionType lives in the class body, so callers cannot set it and every instance, including
 * copies, holds "dynamic".
 */
@Serializable
internal data class PNContentWebhookData(
    @Serializable(OptionalPropertySerializer::class)
    val image: OptionalProperty<String?> = OptionalPropertyDefaults.empty,
    @Serializable(OptionalPropertySerializer::class)
    val actions: OptionalProperty<List<PNNotificationAction>?> = OptionalPropertyDefaults.empty,
) {
    // Serialized, but not part of equals, hashCode, toString or copy
    val impressionType: String = "dynamic"
}
