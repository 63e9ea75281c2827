/*
 * Raw token response; TokenMapper treats a null error flag as success.
 */
package com.elnefen.dialogflow.data.model

import java.io.Serializable

data class DialogFlowTokenResponse(
    val error: Boolean? = null,
    val message: String? = null,
    val token: DialogFlowTokenData? = null
) : Serializable
