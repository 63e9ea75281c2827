/*
 * Bundles a device id, server settings and two URL strings as read-only properties.
 */
package com.elnefen.dialogflow.domain.model

import com.elnefen.dialogflow.data.DialogFlowServerConfig

data class DialogFlowSessionConfig(
    val uniqueDeviceId: String,
    val serverConfig: DialogFlowServerConfig,
    val connectPrivacyUrl: String,
    val connectTermsUrl: String,
)
