/*
 * Serializable line item record in which only id is required; the URL, caps, reset times and reset
 * type default to null.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
data class LineItemMetadataSurrogate(
    val id: String,
    val url: String? = null,
    val contentRequestCap: Int? = null,
    val contentImpressionCap: Int? = null,
    val resetRequestsCapTime: Int? = null,
    val resetImpressionCapTime: Int? = null,
    val resetCapType: Int? = null
)
