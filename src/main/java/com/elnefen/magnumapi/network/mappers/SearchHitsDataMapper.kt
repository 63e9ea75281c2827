/*
 * Converts a search response into SearchHitsData, mapping each raw hit with one shared
 * SearchHitMapper. Hits whose mapping throws ApiException are skipped, then hits with a blank
 * title or an unknown content type are removed. A missing page becomes 1 and missing types or sort
 * become empty strings.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.SearchHitsDataResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.model.content.SearchHit
import com.elnefen.magnumapi.network.model.data.SearchHitsData
import com.elnefen.magnumapi.network.model.type.ContentType

class SearchHitsDataMapper : BaseMapper<SearchHitsDataResponse, SearchHitsData> {
    @Throws(ApiException::class)
    override fun map(source: SearchHitsDataResponse): SearchHitsData {
        val mapper = SearchHitMapper()
        val hits: List<SearchHit> = source.hits.makeSafe().mapNotNull {
            try {
                mapper.map(it)
            } catch (e: ApiException) {
                // A hit that fails to map is dropped instead of failing the whole result page.
                null
            }
        }
        return SearchHitsData(
            hits = hits.filter { it.title.isNotBlank() && it.type != ContentType.unknown },
            page = source.page ?: 1,
            total = source.total,
            types = source.types ?: "",
            sort = source.sort ?: "",
        )
    }
}
