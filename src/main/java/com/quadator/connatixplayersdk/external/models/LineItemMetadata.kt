/*
 * Identifies a line item by id and an optional URL, with optional request and impression caps and
 * how they reset.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.LineItemMetadataSerializer
import kotlinx.serialization.Serializable

/**
 * The custom LineItemMetadataSerializer, not generated code, sets this class's wire format.
 */
@Serializable(with = LineItemMetadataSerializer::class)
data class LineItemMetadata(

    val id: String,
    val url: String?,


    val contentRequestCap: Int?,
    val contentImpressionCap: Int?,
    val resetRequestsCapTime: Int?,
    val resetImpressionCapTime: Int?,
    val resetCapType: ResetCapType?,
)
