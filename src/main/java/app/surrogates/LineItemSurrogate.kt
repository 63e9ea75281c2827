/*
 * Serializable form of a line item, where only id must be present in the input and every other
 * property is nullable and defaults to null when absent. The adBreakSettings and
 * nonlinearLineItemSettings fields hold SDK model types directly, so their encoding comes from
 * whatever serializers those types resolve to.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.LineItemAdBreakSettings
import com.quadator.connatixplayersdk.external.models.NonlinearLineItemSettings
import kotlinx.serialization.Serializable

/**
 * Because every default is null, an absent key and an explicit null decode to the same value.
 */
@Serializable
internal data class LineItemSurrogate(
    val id: String,
    val title: String? = null,
    val cpm: String? = null,
    val url: String? = null,
    val priority: Int? = null,
    val contentRequestCap: Int? = null,
    val contentImpressionCap: Int? = null,
    val ignoreFilledRequests: Boolean? = null,
    val excludedSlots: List<Int>? = null,
    val viewability: Boolean? = null,
    val sound: Boolean? = null,
    val externalHlsFile: String? = null,
    val externalMediaFile: String? = null,
    val useVastUrlOnDemand: Boolean? = null,
    val timeBetweenRequests: Int? = null,
    val headerBidderTimeout: Int? = null,
    val resetRequestsCapTime: Int? = null,
    val resetImpressionsCapTime: Int? = null,
    val resetCapType: Int? = null,
    val skipMode: Int? = null,
    val adBreakSettings: List<LineItemAdBreakSettings>? = null,
    val pauseAdOutOfView: Int? = null,
    val nonlinearLineItemSettings: NonlinearLineItemSettings? = null,
    val prebidJsBidParamsJSONString: String? = null,
)
