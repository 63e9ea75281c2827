package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.surrogates.LineItemSerializer

/** Represents the data model for a line item. */
@Serializable(with = LineItemSerializer::class)
data class LineItem(
    /** The ID of the line item. */
    val id: String,
    /** The title of the line item. */
    val title: String?,
    /** The CPM of the line item, represented as a string. */
    val cpm: String?,
    /** The URL of the line item. */
    val url: String?,
    /** The priority of the line item. */
    val priority: Priority?,
    /** The cap on the number of requests the line item can generate. */
    val contentRequestCap: Int?,
    /** The cap on the number of impressions the line item can generate. */
    val contentImpressionCap: Int?,
    /** Denotes whether to ignore the line item filled requests count. */
    val ignoreFilledRequests: Boolean?,
    /** The list of excluded slots for the line item. */
    val excludedSlots: List<ExcludedSlots>?,
    /** The viewability flag of the line item. */
    val viewability: Boolean?,
    /** The sound flag of the line item. */
    val sound: Boolean?,
    /** The external HLS file for the line item. */
    val externalHlsFile: String?,
    /** The external media file for the line item. */
    val externalMediaFile: String?,
    /** Denotes if the VAST URL should be used on demand. */
    val useVastUrlOnDemand: Boolean?,
    /** The time between requests. */
    val timeBetweenRequests: Int?,
    /** The header bidder timeout. */
    val headerBidderTimeout: Int?,
    /** The time after which request capping is reset. */
    val resetRequestsCapTime: Int?,
    /** The time after which impressions capping is reset. */
    val resetImpressionsCapTime: Int?,
    /** The reset cap type for the line item. */
    val resetCapType: ResetCapType?,
    /** The skip mode for the line item. */
    val skipMode: SkipMode?,
    /** The ad break settings for the line item. */
    val adBreakSettings: List<LineItemAdBreakSettings>?,
    /** The ad viewability policy for pausing out of view. */
    val pauseAdOutOfView: AdViewabilityPolicy?,
    /** The non-linear line item settings. */
    val nonlinearLineItemSettings: NonlinearLineItemSettings?,
    /** The prebidJsBidParamsJSONString for the line item. */
    val prebidJsBidParamsJSONString: String?,
)
