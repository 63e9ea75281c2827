/*
 * Wraps one page of search hits; only total is non-null, with a default of 0.
 */
package com.elnefen.magnumapi.network.dewy

data class SearchHitsDataResponse(
    val page: Int?,
    val hits: List<SearchHitDataResponse>?,
    val total: Int = 0,
    val types: String?,
    val sort: String?
)
