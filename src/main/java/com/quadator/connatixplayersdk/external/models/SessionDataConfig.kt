package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

/**
 * What window.player.getSessionDataConfig() answers: the session's ids as the page keeps them.
 * Every field may be absent; unknown keys are ignored by the parser.
 */
@Serializable
data class SessionDataConfig(
    val sessionId: String? = null,
    val playerId: String? = null,
    val customerId: String? = null,
)
