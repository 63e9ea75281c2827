/*
 * Serializable text and color settings for a call-to-action button, all nullable.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

@Serializable
data class CtaButton(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?
)
