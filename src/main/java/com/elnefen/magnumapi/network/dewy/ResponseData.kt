/*
 * Holds the possible sections of one response (paging, content, alerts, nowcast, units, search
 * hits, closings and location), each of which a response may leave empty.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.unit.FeedUnit

/**
 * Every parameter has a default, so an instance can be built with no arguments; page and has_next
 * are nullable but default to 0 and false, whereas total and count can't be null.
 */
data class ResponseData(
    val type: String? = null,
    val title: String? = null,
    val page: Int? = 0,
    val has_next: Boolean? = false,
    val content: Content? = null,
    val alertbar: AlertBarResponse? = null,
    val nowcast: NowcastData? = null,
    val units: List<FeedUnit>? = null,
    val hits: List<SearchHitDataResponse>? = null,
    val total: Int = 0,
    val types: String? = null,
    val sort: String? = null,
    val meta: Meta? = null,
    val count: Int = 0,
    val closings: List<ClosingResponse>? = null,
    val search_message: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
)
