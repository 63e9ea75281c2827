/*
 * One page of a feed, with every field nullable and meta defaulting to null.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.unit.FeedUnit

data class FeedDataResponse(
    val type: String?,
    val title: String?,
    val page: Int?,
    val units: List<FeedUnit>?,
    val meta: Meta? = null
)
