/*
 * Groups two ResponseOption values, one for didSubscribe and one for noSubscribe.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

data class ResponseOptionsSet(
    val didSubscribe: ResponseOption,
    val noSubscribe: ResponseOption
) : Serializable
