/*
 * Pairs optional notification content with an optional data payload.
 */
package com.velsarix.android.models

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be absent.
 */
@Serializable
internal data class PNContentWebhookResponse internal constructor(
    val notification: PNContentWebhookNotification? = null,
    val data: PNContentWebhookData? = null
)
