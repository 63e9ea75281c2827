/*
 * Holds an access token and its expiry, both kept as raw strings.
 */
package com.elnefen.dialogflow.domain.model

data class DialogFlowToken(
    val accessToken: String, val expireTime: String
)
