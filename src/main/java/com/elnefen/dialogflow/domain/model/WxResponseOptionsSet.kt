/*
 * didSubscribe carries per-permission-state maps, while noSubscribe stays a plain ResponseOption.
 */
package com.elnefen.dialogflow.domain.model

import java.io.Serializable

data class WxResponseOptionsSet(
    val didSubscribe: ResponseOptionWithLocPermissionState,
    val noSubscribe: ResponseOption
) : Serializable
