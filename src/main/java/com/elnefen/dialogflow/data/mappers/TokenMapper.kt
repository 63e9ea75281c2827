/*
 * Builds a DialogFlowToken only when error is not true and both token fields are present, and
 * otherwise throws IllegalStateException with the response message; a null error counts as
 * success.
 */
package com.elnefen.dialogflow.data.mappers

import com.elnefen.dialogflow.data.model.DialogFlowTokenResponse
import com.elnefen.dialogflow.domain.model.DialogFlowToken

internal class TokenMapper() {

    fun mapToDomain(data: DialogFlowTokenResponse): DialogFlowToken =
        if (data.error != true && data.token?.accessToken != null && data.token?.expireTime != null)
            DialogFlowToken(data.token!!.accessToken!!, data.token!!.expireTime!!)
        else
            throw IllegalStateException(data.message)

}
