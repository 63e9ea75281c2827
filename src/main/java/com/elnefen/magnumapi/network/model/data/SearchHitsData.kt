/*
 * One page of search results: the hits, the page number, a total count, and the types and sort
 * strings.
 */
package com.elnefen.magnumapi.network.model.data

import com.elnefen.magnumapi.network.model.content.SearchHit

data class SearchHitsData(val hits: List<SearchHit>,
                          val page: Int,
                          val total: Int,
                          val types: String,
                          val sort: String)
