/*
 * Raw token fields, both optional; TokenMapper rejects the token unless both are set.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class DialogFlowTokenData(
    val accessToken: String? = null,
    val expireTime: String? = null
) : Serializable
